/*
 * Builds an AdFeature from six injected providers each time get() is called. Four of the providers
 * are read with get(), and two are cast to concrete types and read through their own methods.
 */
package app.ads;

import android.content.Context;

public final class FeatureFactory implements Provider3 {
    public final Provider2 inspectorControllerProvider;
    public final Provider2 adFactoryProvider;
    public final Provider2 contextualHelperProvider;
    public final Provider2 contextHolderProvider;
    public final Provider2 versionInfoProvider;
    public final Provider2 contentCacheProvider;

    public FeatureFactory(Provider2 inspectorControllerProvider, Provider2 adFactoryProvider, Provider2 contextualHelperProvider, Provider2 contextHolderProvider, Provider2 versionInfoProvider, Provider2 contentCacheProvider) {
        this.inspectorControllerProvider = inspectorControllerProvider;
        this.adFactoryProvider = adFactoryProvider;
        this.contextualHelperProvider = contextualHelperProvider;
        this.contextHolderProvider = contextHolderProvider;
        this.versionInfoProvider = versionInfoProvider;
        this.contentCacheProvider = contentCacheProvider;
    }

    @Override
    public final Object get() {
        AdInspectorController inspectorController = (AdInspectorController) this.inspectorControllerProvider.get();
        AdFactory adFactory = (AdFactory) this.adFactoryProvider.get();
        ContextualHelper contextualHelper = (ContextualHelper) this.contextualHelperProvider.get();
        Context context = ((ContextHolder) this.contextHolderProvider).getContext();
        VersionInfo versionInfo = ((SessionSupplier) this.versionInfoProvider).getTyped();
        ContentCache contentCache = (ContentCache) this.contentCacheProvider.get();
        // A new AdFeature is created on every call.
        return new AdFeature(inspectorController, adFactory, contextualHelper, context, versionInfo, contentCache);
    }
}
