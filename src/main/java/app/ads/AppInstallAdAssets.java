package app.ads;

import android.os.IBinder;

/**
 * Proxy of a mediation adapter's app-install native ad mapper
 * (INativeAppInstallAdMapper), as a mediation adapter hands it out.
 */
public class AppInstallAdAssets extends BinderProxy {
    public AppInstallAdAssets(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.mediation.client.INativeAppInstallAdMapper");
    }
}
