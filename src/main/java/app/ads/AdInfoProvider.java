/*
 * Builds a new AppInfoSignalProvider on each get call from the default ad executor and three
 * injected providers. The media config comes from the provider cast to DaProviderHolder, the
 * package info from a plain get, and the settings store from the provider cast to
 * SettingsStoreProvider. Those casts throw ClassCastException if other provider types are
 * injected.
 */
package app.ads;

import android.content.pm.PackageInfo;

import ads.core.SettingsStore;
import app.common.Preconditions;

public final class AdInfoProvider implements Provider3 {
    public final Provider2 sessionProvider;
    public final Provider2 mediaConfigProvider;
    public final Provider2 packageInfoProvider;
    public final Provider2 settingsProvider;

    public AdInfoProvider(
            Provider2 sessionProvider,
            Provider2 mediaConfigProvider,
            Provider2 packageInfoProvider,
            Provider2 settingsProvider) {
        this.sessionProvider = sessionProvider;
        this.mediaConfigProvider = mediaConfigProvider;
        this.packageInfoProvider = packageInfoProvider;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public final Object get() {
        ListeningExecutorService executor = AdExecutors.defaultExecutor;
        // The executor is null-checked first, so a missing executor fails before any of the other
        // providers are queried.
        Preconditions.checkNotNullRef(executor);
        MediaConfig mediaConfig = ((DaProviderHolder) mediaConfigProvider).getMediaConfig();
        PackageInfo packageInfo = (PackageInfo) packageInfoProvider.get();
        SettingsStore settings = ((SettingsStoreProvider) settingsProvider).get();
        return new AppInfoSignalProvider(executor, mediaConfig, packageInfo, settings);
    }
}
