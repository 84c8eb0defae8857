package app.ads;

import ads.core.SettingsStore;
import android.content.pm.PackageInfo;

/**
 * What AdInfoProvider builds: the default executor, the request's media config, the app's package info and the stored settings that the app info signal is read from.
 */
public final class AppInfoSignalProvider {
    public final ListeningExecutorService executor;
    public final MediaConfig mediaConfig;
    public final PackageInfo packageInfo;
    public final SettingsStore settings;

    public AppInfoSignalProvider(ListeningExecutorService executor, MediaConfig mediaConfig, PackageInfo packageInfo, SettingsStore settings) {
        this.executor = executor;
        this.mediaConfig = mediaConfig;
        this.packageInfo = packageInfo;
        this.settings = settings;
    }
}
