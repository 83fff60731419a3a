/*
 * A provider that builds its object from up to eight other providers, with kind choosing what to
 * build; the providers are kept in constructor order.
 */
package app.assets;

import dagger.internal.Provider;

/**
 * A node of the graph over eight providers. Kind 1 builds the AssetPackClient from the storage
 * (first) and the service client (second); the object of kind 0 is a part of the asset-delivery
 * library that this tree doesn't hold.
 */
public final class EightArgFactory implements Provider {
    public final Provider[] providers;
    public final int kind;

    public EightArgFactory(Provider first, Provider second, Provider third, Provider fourth, Provider fifth, Provider sixth, Provider seventh, Provider eighth, int kind) {
        this.providers = new Provider[]{first, second, third, fourth, fifth, sixth, seventh, eighth};
        this.kind = kind;
    }

    @Override // Provider
    public Object get() {
        if (kind == 1) {
            // Builds a new AssetPackClient on every get; a provider that hands back another type
            // throws ClassCastException. The other six providers are not read for this kind.
            return new AssetPackClient((AssetPackStorage) providers[0].get(), (AssetPackServiceClient) providers[1].get());
        }
        throw new UnsupportedOperationException("EightArgFactory kind " + kind + " is not in this tree");
    }
}
