package app.assets;

import com.google.android.gms.tasks.OnSuccessListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

public final class StaleFileCleaner implements Supplier, OnSuccessListener {
    public Object state;

    public StaleFileCleaner(Object obj) {
        this.state = obj;
    }

    @Override // Supplier
    public Object get() {
        return this.state;
    }

    /**
     * state must be an AssetPackStorage and obj a list of names. A directory is deleted only when
     * its name is absent from that list and its stored version differs from the current one.
     */
    @Override // OnSuccessListener
    public void onSuccess(Object obj) {
        AssetPackStorage storage = (AssetPackStorage) this.state;
        List list = (List) obj;
        int version = storage.versionSource.getVersion();
        ArrayList directories = storage.getPackDirectories();
        int size = directories.size();
        for (int i = 0; i < size; i++) {
            File file = (File) directories.get(i);
            if (!list.contains(file.getName()) && AssetPackStorage.readVersion(file) != version) {
                AssetPackStorage.deleteDirectory(file);
            }
        }
    }
}
