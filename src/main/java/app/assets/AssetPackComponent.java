package app.assets;

import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

/**
 * Wires the asset pack object graph from the given settings.
 */
public final class AssetPackComponent {
    public final Provider<AssetPackClient> clientProvider;
    public final AssetPackSettings settings;
    public final Provider<AssetPackStorage> stateProvider;

    public AssetPackComponent(AssetPackSettings assetPackSettings) {
        this.settings = assetPackSettings;
        SettingsProvider settingsProvider = new SettingsProvider(assetPackSettings);
        SingleArgFactory settingsFactory = new SingleArgFactory(settingsProvider, 3);
        Provider settingsScoped = DoubleCheck.provider(settingsFactory);
        this.stateProvider = DoubleCheck.provider(new binding.TwoArgBinding(settingsProvider, settingsScoped, 2));
        Provider registryScoped = DoubleCheck.provider(AssetPackManager.packStateRegistryFactory);
        binding.TwoArgBinding registryBinding = new binding.TwoArgBinding(settingsProvider, registryScoped, 1);
        Provider registryBindingScoped = DoubleCheck.provider(registryBinding);
        Provider settingsFactory0Scoped = DoubleCheck.provider(new SingleArgFactory(settingsProvider, 0));
        // Passed to factories before its target exists, so providers built later can be
        // referenced; it is filled in once that target is built.
        DelegateFactory firstDelegate = new DelegateFactory();
        // The factory objects in AssetPackManager are static and shared, and their get() makes new
        // objects; each component wraps them in its own DoubleCheck.
        Provider serviceExecutorScoped = DoubleCheck.provider(AssetPackManager.serviceExecutorFactory);
        FourArgFactory fourArgFactory1 = new FourArgFactory(this.stateProvider, firstDelegate, registryScoped, serviceExecutorScoped, 1);
        Provider fourArg1Scoped = DoubleCheck.provider(fourArgFactory1);
        // Same forward reference, later pointed at the nine-argument factory.
        DelegateFactory secondDelegate = new DelegateFactory();
        FourArgFactory fourArgFactory0 = new FourArgFactory(this.stateProvider, firstDelegate, secondDelegate, registryScoped, 0);
        Provider fourArg0Scoped = DoubleCheck.provider(fourArgFactory0);
        Provider state4Scoped = DoubleCheck.provider(new SingleArgFactory(this.stateProvider, 4));
        Provider state2Scoped = DoubleCheck.provider(new SingleArgFactory(this.stateProvider, 2));
        factory.FiveArgFactory fiveArgFactory = new factory.FiveArgFactory(this.stateProvider, firstDelegate, fourArg1Scoped, serviceExecutorScoped, registryScoped, 3);
        Provider fiveArgScoped = DoubleCheck.provider(fiveArgFactory);
        Provider defaultsScoped = DoubleCheck.provider(defaults.Defaults.PROVIDER);
        binding.ThreeArgBinding stateBinding = new binding.ThreeArgBinding(this.stateProvider, firstDelegate, defaultsScoped, 2);
        Provider stateBindingScoped = DoubleCheck.provider(stateBinding);
        Provider delegateFactoryScoped = DoubleCheck.provider(new SingleArgFactory(firstDelegate, 1));
        binding.ThreeArgBinding fourArgBinding = new binding.ThreeArgBinding(fourArg1Scoped, this.stateProvider, delegateFactoryScoped, 1);
        Provider fourArgBindingScoped = DoubleCheck.provider(fourArgBinding);
        EightArgFactory eightArgFactory0 = new EightArgFactory(fourArg1Scoped, firstDelegate, fourArg0Scoped, state4Scoped, state2Scoped, fiveArgScoped, stateBindingScoped, fourArgBindingScoped, 0);
        Provider eightArg0Scoped = DoubleCheck.provider(eightArgFactory0);
        Provider sessionRegistryScoped = DoubleCheck.provider(AssetPackManager.sessionRegistryFactory);
        Provider backgroundExecutorScoped = DoubleCheck.provider(AssetPackManager.backgroundExecutorFactory);
        wiring.NineArgFactory nineArgFactory = new wiring.NineArgFactory(settingsProvider, fourArg1Scoped, eightArg0Scoped, firstDelegate, registryScoped, sessionRegistryScoped, defaultsScoped, serviceExecutorScoped, backgroundExecutorScoped);
        Provider nineArgScoped = DoubleCheck.provider(nineArgFactory);
        // Each delegate may be assigned only once; one already set makes construction throw
        // IllegalStateException.
        DelegateFactory.setDelegate(secondDelegate, nineArgScoped);
        Provider sixArgScoped = DoubleCheck.provider(new binding.SixArgBinding(settingsFactory0Scoped, secondDelegate, registryScoped, settingsProvider, settingsScoped, serviceExecutorScoped));
        Provider settingsBindingScoped = DoubleCheck.provider(new binding.ThreeArgBinding(settingsProvider, registryBindingScoped, sixArgScoped, 3));
        // Assigned only after every provider taking firstDelegate is built, closing the
        // cycle.
        DelegateFactory.setDelegate(firstDelegate, settingsBindingScoped);
        binding.SingleArgBinding singleArgBinding = new binding.SingleArgBinding(settingsProvider, 3);
        Provider singleArgScoped = DoubleCheck.provider(singleArgBinding);
        EightArgFactory eightArgFactory1 = new EightArgFactory(this.stateProvider, firstDelegate, secondDelegate, singleArgScoped, fourArg1Scoped, registryScoped, sessionRegistryScoped, serviceExecutorScoped, 1);
        this.clientProvider = DoubleCheck.provider(eightArgFactory1);
        binding.TwoArgBinding clientBinding = new binding.TwoArgBinding(this.clientProvider, settingsProvider, 3);
        DoubleCheck.provider(clientBinding);
    }
}
