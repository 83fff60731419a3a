package app.assets;

/**
 * A node of the graph over eight providers. Kind 1 builds the AssetPackClient from the storage
 * (first) and the service client (second); the object of kind 0 is a part of the asset-delivery
 * library that this tree doesn't hold.
 */
public final class EightArgFactory implements core.Provider {
    public final core.Provider[] providers;
    public final int kind;

    public EightArgFactory(core.Provider first, core.Provider second, core.Provider third, core.Provider fourth, core.Provider fifth, core.Provider sixth, core.Provider seventh, core.Provider eighth, int kind) {
        this.providers = new core.Provider[]{first, second, third, fourth, fifth, sixth, seventh, eighth};
        this.kind = kind;
    }

    @Override // core.Provider
    public Object get() {
        if (kind == 1) {
            return new AssetPackClient((AssetPackStorage) providers[0].get(), (AssetPackServiceClient) providers[1].get());
        }
        throw new UnsupportedOperationException("EightArgFactory kind " + kind + " is not in this tree");
    }
}
