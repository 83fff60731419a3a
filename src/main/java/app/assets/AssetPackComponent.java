package app.assets;

/**
 * Wires the asset pack object graph from the given settings.
 */
public final class AssetPackComponent {
    public final core.Provider<AssetPackClient> clientProvider;
    public final AssetPackSettings settings;
    public final core.Provider<AssetPackStorage> stateProvider;

    public AssetPackComponent(AssetPackSettings assetPackSettings) {
        this.settings = assetPackSettings;
        SettingsProvider settingsProvider = new SettingsProvider(assetPackSettings);
        SingleArgFactory settingsFactory = new SingleArgFactory(settingsProvider, 3);
        core.Provider settingsScoped = core.ScopedProvider.of(settingsFactory);
        this.stateProvider = core.ScopedProvider.of(new binding.TwoArgBinding(settingsProvider, settingsScoped, 2));
        core.Provider registryScoped = core.ScopedProvider.of(AssetPackManager.packStateRegistryFactory);
        binding.TwoArgBinding registryBinding = new binding.TwoArgBinding(settingsProvider, registryScoped, 1);
        core.Provider registryBindingScoped = core.ScopedProvider.of(registryBinding);
        core.Provider settingsFactory0Scoped = core.ScopedProvider.of(new SingleArgFactory(settingsProvider, 0));
        // Passed to factories before its target exists, so providers built later can be
        // referenced; it is filled in once that target is built.
        core.DelegateProvider firstDelegate = new core.DelegateProvider();
        // The factory objects in AssetPackManager are static and shared, and their get() makes new
        // objects; each component wraps them in its own ScopedProvider.
        core.Provider serviceExecutorScoped = core.ScopedProvider.of(AssetPackManager.serviceExecutorFactory);
        FourArgFactory fourArgFactory1 = new FourArgFactory(this.stateProvider, firstDelegate, registryScoped, serviceExecutorScoped, 1);
        core.Provider fourArg1Scoped = core.ScopedProvider.of(fourArgFactory1);
        // Same forward reference, later pointed at the nine-argument factory.
        core.DelegateProvider secondDelegate = new core.DelegateProvider();
        FourArgFactory fourArgFactory0 = new FourArgFactory(this.stateProvider, firstDelegate, secondDelegate, registryScoped, 0);
        core.Provider fourArg0Scoped = core.ScopedProvider.of(fourArgFactory0);
        core.Provider state4Scoped = core.ScopedProvider.of(new SingleArgFactory(this.stateProvider, 4));
        core.Provider state2Scoped = core.ScopedProvider.of(new SingleArgFactory(this.stateProvider, 2));
        factory.FiveArgFactory fiveArgFactory = new factory.FiveArgFactory(this.stateProvider, firstDelegate, fourArg1Scoped, serviceExecutorScoped, registryScoped, 3);
        core.Provider fiveArgScoped = core.ScopedProvider.of(fiveArgFactory);
        core.Provider defaultsScoped = core.ScopedProvider.of(defaults.Defaults.PROVIDER);
        binding.ThreeArgBinding stateBinding = new binding.ThreeArgBinding(this.stateProvider, firstDelegate, defaultsScoped, 2);
        core.Provider stateBindingScoped = core.ScopedProvider.of(stateBinding);
        core.Provider delegateFactoryScoped = core.ScopedProvider.of(new SingleArgFactory(firstDelegate, 1));
        binding.ThreeArgBinding fourArgBinding = new binding.ThreeArgBinding(fourArg1Scoped, this.stateProvider, delegateFactoryScoped, 1);
        core.Provider fourArgBindingScoped = core.ScopedProvider.of(fourArgBinding);
        EightArgFactory eightArgFactory0 = new EightArgFactory(fourArg1Scoped, firstDelegate, fourArg0Scoped, state4Scoped, state2Scoped, fiveArgScoped, stateBindingScoped, fourArgBindingScoped, 0);
        core.Provider eightArg0Scoped = core.ScopedProvider.of(eightArgFactory0);
        core.Provider sessionRegistryScoped = core.ScopedProvider.of(AssetPackManager.sessionRegistryFactory);
        core.Provider backgroundExecutorScoped = core.ScopedProvider.of(AssetPackManager.backgroundExecutorFactory);
        wiring.NineArgFactory nineArgFactory = new wiring.NineArgFactory(settingsProvider, fourArg1Scoped, eightArg0Scoped, firstDelegate, registryScoped, sessionRegistryScoped, defaultsScoped, serviceExecutorScoped, backgroundExecutorScoped);
        core.Provider nineArgScoped = core.ScopedProvider.of(nineArgFactory);
        // Each delegate may be assigned only once; one already set makes construction throw
        // IllegalStateException.
        if (secondDelegate.delegate == null) {
            secondDelegate.delegate = nineArgScoped;
            core.Provider sixArgScoped = core.ScopedProvider.of(new binding.SixArgBinding(settingsFactory0Scoped, secondDelegate, registryScoped, settingsProvider, settingsScoped, serviceExecutorScoped));
            core.Provider settingsBindingScoped = core.ScopedProvider.of(new binding.ThreeArgBinding(settingsProvider, registryBindingScoped, sixArgScoped, 3));
            if (firstDelegate.delegate == null) {
                // Assigned only after every provider taking firstDelegate is built, closing the
                // cycle.
                firstDelegate.delegate = settingsBindingScoped;
                binding.SingleArgBinding singleArgBinding = new binding.SingleArgBinding(settingsProvider, 3);
                core.Provider singleArgScoped = core.ScopedProvider.of(singleArgBinding);
                EightArgFactory eightArgFactory1 = new EightArgFactory(this.stateProvider, firstDelegate, secondDelegate, singleArgScoped, fourArg1Scoped, registryScoped, sessionRegistryScoped, serviceExecutorScoped, 1);
                this.clientProvider = core.ScopedProvider.of(eightArgFactory1);
                binding.TwoArgBinding clientBinding = new binding.TwoArgBinding(this.clientProvider, settingsProvider, 3);
                core.ScopedProvider.of(clientBinding);
                return;
            }
            throw new IllegalStateException();
        }
        throw new IllegalStateException();
    }
}
