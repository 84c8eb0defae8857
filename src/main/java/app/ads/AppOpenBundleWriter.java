/*
 * Adds app-open request parameters to a Bundle. Each key depends on a feature-flag value fetched
 * from AdServiceRegistry or on the session info passed in.
 */
package app.ads;

import android.os.Bundle;

import ads.client.AdClickListener2;
import ads.client.AdServiceRegistry;

public final class AppOpenBundleWriter implements BundleWriter {
    public final AdClickListener2 sessionInfo;
    public final VersionInfo session;
    public final boolean isSwitched;

    public AppOpenBundleWriter(AdClickListener2 sessionInfo, VersionInfo session, boolean isSwitched) {
        this.sessionInfo = sessionInfo;
        this.session = session;
        this.isSwitched = isSwitched;
    }

    @Override
    public void writeTo(Object target) {
        // The target must be a Bundle, or the cast fails.
        Bundle bundle = (Bundle) target;
        Flag versionFlag = FeatureFlags3.appOpenVersion;
        int minVersion = (Integer) AdServiceRegistry.getInstance().get(versionFlag);
        // app_open_version is set only when the session's clientVersion is at least the flag's
        // minimum.
        if (session.clientVersion >= minVersion) {
            bundle.putString("app_open_version", "2");
        }

        if ((Boolean) AdServiceRegistry.getInstance().get(FeatureFlags3.appSwitch)) {
            bundle.putBoolean("app_switched", isSwitched);
        }

        AdClickListener2 info = sessionInfo;
        // Session type 1 writes "p" and 2 writes "l"; any other type, or no session info, writes
        // nothing.
        if (info != null) {
            int type = info.type;
            if (type == 1) {
                bundle.putString("avo", "p");
            } else if (type == 2) {
                bundle.putString("avo", "l");
            }
        }
    }
}
