/*
 * Builds, for one AssetPackSettings, a graph of lazily created providers for the asset-pack code
 * and exposes the settings plus the storage and client providers. Almost every binding is wrapped
 * in DoubleCheck, so all consumers within one component share a single instance, made on the first
 * get(). Two dependency cycles are closed with DelegateFactory placeholders: consumers receive
 * them first, and each is pointed at its target later. Nothing calls get() during construction,
 * which is what allows placeholders to be passed around before they have a target.
 */
package app.assets;

import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

public final class AssetPackComponent {
    public final Provider<AssetPackClient> clientProvider;
    public final AssetPackSettings settings;
    public final Provider<AssetPackStorage> storageProvider;

    public AssetPackComponent(AssetPackSettings assetPackSettings) {
        this.settings = assetPackSettings;
        // This provider is not scoped, and every settings-based binding below takes this same
        // object as its source.
        SettingsProvider settingsProvider = new SettingsProvider(assetPackSettings);
        // Shared by storageProvider and the six-argument binding, so both receive the same
        // instance.
        Provider rootDirectoryScoped = DoubleCheck.provider(new SingleArgFactory(settingsProvider, 3));
        this.storageProvider = DoubleCheck.provider(new binding.TwoArgBinding(settingsProvider, rootDirectoryScoped, 2));
        Provider packStateRegistryScoped = DoubleCheck.provider(AssetPackManager.packStateRegistryFactory);
        Provider registryBindingScoped = DoubleCheck.provider(new binding.TwoArgBinding(settingsProvider, packStateRegistryScoped, 1));
        Provider settingsFactory0Scoped = DoubleCheck.provider(new SingleArgFactory(settingsProvider, 0));
        // Placeholder for serviceClientScoped, which depends through sixArgScoped and
        // nineArgDelegate on the nine-argument factory, and that factory itself takes this
        // placeholder, so the cycle can only be built through a delegate.
        DelegateFactory serviceClientDelegate = new DelegateFactory();
        // The factory objects in AssetPackManager are static and shared, and their get() makes new
        // objects; each component wraps them in its own DoubleCheck.
        Provider serviceExecutorScoped = DoubleCheck.provider(AssetPackManager.serviceExecutorFactory);
        Provider fourArg1Scoped = DoubleCheck.provider(new FourArgFactory(this.storageProvider, serviceClientDelegate, packStateRegistryScoped, serviceExecutorScoped, 1));
        // Second cycle: fourArg0Scoped needs the nine-argument binding, which needs
        // eightArg0Scoped, which needs fourArg0Scoped again, so fourArg0Scoped is given this
        // placeholder instead.
        DelegateFactory nineArgDelegate = new DelegateFactory();
        Provider fourArg0Scoped = DoubleCheck.provider(new FourArgFactory(this.storageProvider, serviceClientDelegate, nineArgDelegate, packStateRegistryScoped, 0));
        Provider storage4Scoped = DoubleCheck.provider(new SingleArgFactory(this.storageProvider, 4));
        Provider staleFileCleanerScoped = DoubleCheck.provider(new SingleArgFactory(this.storageProvider, 2));
        Provider fiveArgScoped = DoubleCheck.provider(new factory.FiveArgFactory(this.storageProvider, serviceClientDelegate, fourArg1Scoped, serviceExecutorScoped, packStateRegistryScoped, 3));
        Provider defaultsScoped = DoubleCheck.provider(defaults.Defaults.PROVIDER);
        Provider storageBindingScoped = DoubleCheck.provider(new binding.ThreeArgBinding(this.storageProvider, serviceClientDelegate, defaultsScoped, 2));
        Provider delegateFactoryScoped = DoubleCheck.provider(new SingleArgFactory(serviceClientDelegate, 1));
        Provider threeArgBindingScoped = DoubleCheck.provider(new binding.ThreeArgBinding(fourArg1Scoped, this.storageProvider, delegateFactoryScoped, 1));
        Provider eightArg0Scoped = DoubleCheck.provider(new EightArgFactory(fourArg1Scoped, serviceClientDelegate, fourArg0Scoped, storage4Scoped, staleFileCleanerScoped, fiveArgScoped, storageBindingScoped, threeArgBindingScoped, 0));
        Provider sessionRegistryScoped = DoubleCheck.provider(AssetPackManager.sessionRegistryFactory);
        Provider backgroundExecutorScoped = DoubleCheck.provider(AssetPackManager.backgroundExecutorFactory);
        Provider nineArgScoped = DoubleCheck.provider(new wiring.NineArgFactory(settingsProvider, fourArg1Scoped, eightArg0Scoped, serviceClientDelegate, packStateRegistryScoped, sessionRegistryScoped, defaultsScoped, serviceExecutorScoped, backgroundExecutorScoped));
        // From here get() on nineArgDelegate forwards to nineArgScoped, so the six-argument
        // binding and clientProvider below reach the same instance through it.
        DelegateFactory.setDelegate(nineArgDelegate, nineArgScoped);
        Provider sixArgScoped = DoubleCheck.provider(new binding.SixArgBinding(settingsFactory0Scoped, nineArgDelegate, packStateRegistryScoped, settingsProvider, rootDirectoryScoped, serviceExecutorScoped));
        Provider serviceClientScoped = DoubleCheck.provider(new binding.ThreeArgBinding(settingsProvider, registryBindingScoped, sixArgScoped, 3));
        // Assigned only after every provider taking serviceClientDelegate is built, closing the
        // cycle.
        DelegateFactory.setDelegate(serviceClientDelegate, serviceClientScoped);
        Provider singleArgScoped = DoubleCheck.provider(new binding.SingleArgBinding(settingsProvider, 3));
        // Assigned after both setDelegate calls, so by the time anyone can reach clientProvider
        // every placeholder in its graph has a target.
        this.clientProvider = DoubleCheck.provider(new EightArgFactory(this.storageProvider, serviceClientDelegate, nineArgDelegate, singleArgScoped, fourArg1Scoped, packStateRegistryScoped, sessionRegistryScoped, serviceExecutorScoped, 1));
        DoubleCheck.provider(new binding.TwoArgBinding(this.clientProvider, settingsProvider, 3));
    }
}
