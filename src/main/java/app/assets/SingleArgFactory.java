/*
 * A provider built over one other provider. get switches on kind and builds a new object on each
 * call, and it throws UnsupportedOperationException for kinds other than 2 and 3.
 */
package app.assets;

import dagger.internal.Provider;

import java.io.File;

/**
 * Builds one object of the graph from one provider; kind picks which: 2 the stale pack cleaner of
 * the storage, 3 the packs' root directory of the settings. The objects of the other kinds are
 * parts of the asset-delivery library that this tree doesn't hold.
 */
public final class SingleArgFactory implements Provider {
    public final Provider source;
    public final int kind;

    public SingleArgFactory(Provider source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override // Provider
    public Object get() {
        switch (kind) {
            case 2:
                return new StaleFileCleaner(source.get());
            case 3:
                // Only names the directory <filesDir>/assetpacks; nothing is created on disk here.
                return new File(((AssetPackSettings) source.get()).context.getFilesDir(), "assetpacks");
            default:
                throw new UnsupportedOperationException("SingleArgFactory kind " + kind + " is not in this tree");
        }
    }
}
