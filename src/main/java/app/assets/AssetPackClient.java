/*
 * Pairs the on-disk pack storage with the asset module service client, both fixed at construction;
 * EightArgFactory of kind 1 builds it.
 */
package app.assets;

/**
 * The app's side of asset pack delivery: the packs stored on disk and the client of the asset
 * module service.
 */
public final class AssetPackClient {
    /**
     * Shared beyond this class: AssetPackSettings.getVersion logs through it too.
     */
    public static final core.Logger logger = new core.Logger("AssetPackClient");

    public final AssetPackStorage storage;
    public final AssetPackServiceClient serviceClient;

    public AssetPackClient(AssetPackStorage storage, AssetPackServiceClient serviceClient) {
        this.storage = storage;
        this.serviceClient = serviceClient;
    }
}
