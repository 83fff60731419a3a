/*
 * Gives every thread it makes the same fixed name; the enum's single constant is the shared
 * factory.
 */
package app.assets;

import java.util.concurrent.ThreadFactory;

/**
 * Names the thread of background pack work (extraction, clean-up).
 */
public enum BackgroundThreadFactory implements ThreadFactory {
    INSTANCE;

    @Override
    public Thread newThread(Runnable runnable) {
        return new Thread(runnable, "AssetPackBackgroundThread");
    }
}
