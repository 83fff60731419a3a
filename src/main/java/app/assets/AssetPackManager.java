/*
 * Holds shared static factories and stateless helpers for the asset-pack code: hashing a list of
 * files, checking status transitions, reading little-endian values and turning a Binder into the
 * asset module service interface. The four ExecutorProvider constants are the factories that
 * AssetPackComponent wraps in DoubleCheck, so each component gets its own registries and
 * single-thread executors. Instances have no fields; the class also serves as a failure listener
 * that logs sync errors and as an identity status mapper.
 */
package app.assets;

import android.os.IBinder;
import android.os.IInterface;
import android.util.Base64;
import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;

public final class AssetPackManager implements ServiceConverter, OnFailureListener, core.SyncListener {
    public static final ExecutorProvider sessionRegistryFactory;
    public static final ExecutorProvider packStateRegistryFactory;
    public static final ExecutorProvider serviceExecutorFactory = new ExecutorProvider(2);
    public static final ExecutorProvider backgroundExecutorFactory = new ExecutorProvider(3);
    /**
     * The three instances have no fields, so any of them behaves the same.
     */
    public static final AssetPackManager syncer = new AssetPackManager();
    public static final AssetPackManager listenerInstance = new AssetPackManager();
    public static final AssetPackManager instance = new AssetPackManager();
    public static AssetPackComponent component = null;

    /**
     * Hashes the files back to back in list order, so reordering the list changes the result; an
     * empty list yields the hash of no input.
     */
    public static String computeDigest(List files) throws NoSuchAlgorithmException, IOException {
        MessageDigest messageDigest = MessageDigest.getInstance("SHA256");
        // Files are read in 8 KB chunks; only the bytes actually read are hashed, and the loop
        // ends at end of stream (-1).
        byte[] buffer = new byte[8192];
        for (File file : (List<File>) files) {
            FileInputStream fileInputStream = new FileInputStream(file);
            try {
                int read;
                do {
                    read = fileInputStream.read(buffer);
                    if (read > 0) {
                        messageDigest.update(buffer, 0, read);
                    }
                } while (read != -1);
            } catch (Throwable error) {
                // On any failure the stream is closed before rethrowing, and a failure from close
                // is attached to the original as suppressed instead of replacing it.
                try {
                    fileInputStream.close();
                } catch (Throwable closeError) {
                    core.Throwables.addSuppressed(error, closeError);
                }
                throw error;
            }
            fileInputStream.close();
        }
        // A SHA-256 result is 32 bytes, which encodes to 43 URL-safe characters with no padding or
        // line break.
        return Base64.encodeToString(messageDigest.digest(), Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }

    /**
     * True when moving from status oldStatus to newStatus is disallowed. Staying in the same status is never
     * flagged.
     */
    public static boolean isInvalidStatusChange(int oldStatus, int newStatus) {
        // Worked cases: 5 and 4 may only stay put; from 6 only 5 or 6 pass, so 6→3 is flagged;
        // from 3, moving to 2, 7, 1 or 8 is flagged but 3→4 is not; from 2 only 1 or 8 are
        // flagged; any other old status, such as 0 or 1, is never flagged.
        return (oldStatus == 5 && newStatus != 5) || (oldStatus == 6 && newStatus != 6 && newStatus != 5) || (oldStatus == 4 && newStatus != 4) || ((oldStatus == 3 && (newStatus == 2 || newStatus == 7 || newStatus == 1 || newStatus == 8)) || (oldStatus == 2 && (newStatus == 1 || newStatus == 8)));
    }

    public static int readUnsignedShort(byte[] data, int offset) {
        // Little-endian: bytes {0x34, 0x12} give 0x1234. Masking with 255 keeps negative bytes
        // from sign-extending, so 0xFF reads as 255 and the result is always 0 to 65535.
        return ((data[offset + 1] & 255) << 8) | (data[offset] & 255);
    }

    @Override // OnFailureListener
    public void onFailure(Exception exception) {
        // Failures are only logged, with the exception's string form folded into the message.
        AssetPackClient.logger.log(Log.WARN, String.format("Could not sync active asset packs. %s", exception), new Object[0]);
    }

    public AssetPackManager() {
    }

    public static boolean isErrorStatus(int status) {
        return status == 2 || status == 7 || status == 3;
    }

    @Override // core.SyncListener
    public Object toAssetModuleService(IBinder binder) {
        core.AssetModuleService service;
        // A null binder yields a null service instead of throwing.
        if (binder == null) {
            service = null;
        } else {
            // queryLocalInterface returns the implementation when it lives in this process;
            // otherwise calls go over the binder through a proxy.
            IInterface localInterface = binder.queryLocalInterface("com.google.android.play.core.assetpacks.protocol.IAssetModuleService");
            service = localInterface instanceof core.AssetModuleService ? (core.AssetModuleService) localInterface : new core.AssetModuleServiceProxy(binder);
        }
        return service;
    }

    @Override // ServiceConverter
    public int toStatus(int serviceStatus) {
        // Identity mapping: service status codes pass through unchanged.
        return serviceStatus;
    }

    static {
        // Types 0 and 1 make ExecutorProvider's get() build a new SessionRegistry and a new
        // PackStateRegistry respectively on each call.
        sessionRegistryFactory = new ExecutorProvider(0);
        packStateRegistryFactory = new ExecutorProvider(1);
    }
}
