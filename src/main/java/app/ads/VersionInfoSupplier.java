/*
 * Supplies signal type 27 by running a task on the executor. The task returns a VersionInfo
 * carrying a fixed version string only when the version flag is on and the ad formats include
 * rewarded, interstitial, native or banner.
 */
package app.ads;

import android.content.Context;

import java.util.Set;

import ads.ServiceLocator;
import ads.client.AdServiceRegistry;

public final class VersionInfoSupplier implements SignalProvider {
    public final ListeningExecutorService executor;
    public final Context context;
    public final Set adFormats;

    public VersionInfoSupplier(ListeningExecutorService executor, Context context, Set adFormats) {
        this.executor = executor;
        this.context = context;
        this.adFormats = adFormats;
    }

    @Override
    public final ListenableFuture collectSignals() {
        return this.executor.submitCallable(() -> {
            Flag flag = FeatureFlags3.VERSION_SIGNAL_ENABLED;
            boolean enabled = (Boolean) AdServiceRegistry.getInstance().get(flag);
            String str = null;
            if (enabled) {
                Set formats = this.adFormats;
                // Any one of the four format names is enough. Other format sets get a VersionInfo
                // with a null version.
                if (formats.contains("rewarded") || formats.contains("interstitial") || formats.contains("native") || formats.contains("banner")) {
                    ServiceLocator.getClientInfo();
                    // The flag is read again here, and if it reads false, str is null, so the
                    // version is null.
                    String version = ((Boolean) AdServiceRegistry.getInstance().get(flag)).booleanValue() ? "a.1.3.3-google_20200416" : str;
                    return new VersionInfo(version);
                }
            }
            return new VersionInfo(null);
        });
    }

    @Override
    public final int getSignalType() {
        return 27;
    }
}
