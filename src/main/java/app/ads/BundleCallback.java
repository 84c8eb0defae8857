/*
 * Configurer that asks the remote service to clear a conditional user property, described by the
 * bundle captured at construction.
 */
package app.ads;

import android.os.Bundle;

public final class BundleCallback implements Configurer {
    public final Bundle bundle;

    public BundleCallback(Bundle bundle) {
        this.bundle = bundle;
    }

    @Override // app.ads.Configurer
    public final void configure(RemoteService remoteService) {
        remoteService.clearConditionalUserProperty(bundle);
    }
}
