/*
 * Every thread it makes carries the same fixed name; the enum's only constant is the shared
 * factory.
 */
package app.assets;

import java.util.concurrent.ThreadFactory;

/**
 * Names the thread that talks to the asset module service.
 */
public enum ServiceThreadFactory implements ThreadFactory {
    INSTANCE;

    @Override
    public Thread newThread(Runnable runnable) {
        return new Thread(runnable, "AssetPackServiceThread");
    }
}
