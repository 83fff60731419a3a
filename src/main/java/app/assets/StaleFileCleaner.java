package app.assets;

import com.google.android.gms.tasks.OnSuccessListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

public final class StaleFileCleaner implements Supplier, OnSuccessListener {
    public Object state;

    public StaleFileCleaner(Object state) {
        this.state = state;
    }

    @Override // Supplier
    public Object get() {
        return this.state;
    }

    /**
     * state must be an AssetPackStorage and result a list of names. A directory is deleted only when
     * its name is absent from that list and its stored version differs from the current one.
     */
    @Override // OnSuccessListener
    public void onSuccess(Object result) {
        AssetPackStorage storage = (AssetPackStorage) this.state;
        List names = (List) result;
        int version = storage.versionSource.getVersion();
        ArrayList<File> directories = storage.getPackDirectories();
        int size = directories.size();
        for (int i = 0; i < size; i++) {
            File file = directories.get(i);
            if (!names.contains(file.getName()) && AssetPackStorage.readVersion(file) != version) {
                AssetPackStorage.deleteDirectory(file);
            }
        }
    }
}
