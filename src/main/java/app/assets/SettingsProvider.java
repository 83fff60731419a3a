package app.assets;

/**
 * Hands the component's settings to the graph.
 */
public final class SettingsProvider implements core.Provider {
    public final AssetPackSettings settings;

    public SettingsProvider(AssetPackSettings settings) {
        this.settings = settings;
    }

    @Override // core.Provider
    public Object get() {
        return settings;
    }
}
