/*
 * Stand-in for the asset-delivery library's service stub class: holds the protocol version that
 * every call sends in its options.
 */
package core;

public final class AssetModuleServiceStub {
    public static final int version = 1;

    private AssetModuleServiceStub() {
    }
}
