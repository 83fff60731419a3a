/*
 * Returns the same AssetPackSettings instance on every get, so all graph nodes built from it share
 * one context.
 */
package app.assets;

import dagger.internal.Provider;

/**
 * Hands the component's settings to the graph.
 */
public final class SettingsProvider implements Provider {
    public final AssetPackSettings settings;

    public SettingsProvider(AssetPackSettings settings) {
        this.settings = settings;
    }

    @Override // Provider
    public Object get() {
        return settings;
    }
}
