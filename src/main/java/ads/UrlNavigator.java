/*
 * Reports a navigation target when reporting is enabled. It goes either through a SafeBrowsingHost
 * or by sending each configured URL template with the target filled in. The enabled state comes
 * from the host's config or from this object's own config. canNavigate answers true when reporting
 * is off or once markNavigated has been called.
 */
package ads;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import java.util.Collections;

import sponge.NavigationConfig;
import app.ads.SafeBrowsingHost;

public final class UrlNavigator {
    public final NavigationConfig config;
    public final Context context;
    public final SafeBrowsingHost webBridge;
    public boolean navigated;

    public UrlNavigator(Context context2, SafeBrowsingHost safeBrowsingHost, NavigationConfig navigationConfig) {
        this.context = context2;
        this.webBridge = safeBrowsingHost;
        // The passed configuration is not used; a disabled one without URLs is used instead.
        this.config = new NavigationConfig(false, Collections.emptyList());
    }

    /**
     * With the internal config fixed as disabled, the result depends only on webBridge.
     */
    public final boolean isEnabled() {
        return (this.webBridge != null && this.webBridge.getConfig().enabled) || this.config.enabled;
    }

    public final void markNavigated() {
        this.navigated = true;
    }

    /**
     * Example: with reporting disabled this is true from the start. With it enabled it stays false
     * until markNavigated.
     */
    public final boolean canNavigate() {
        return !isEnabled() || this.navigated;
    }

    /**
     * A null target becomes an empty string. When webBridge is set, the template loop never runs.
     * Each non-empty template has {NAVIGATION_URL} replaced by the URI-encoded target, so the
     * target "a b" becomes a%20b.
     */
    public final void navigate(String str) {
        if (isEnabled()) {
            if (str == null) {
                str = "";
            }
            if (this.webBridge != null) {
                this.webBridge.addResource(str, null, 3);
            } else if (this.config.enabled && this.config.urls != null) {
                for (String str2 : this.config.urls) {
                    if (!TextUtils.isEmpty(str2)) {
                        ServiceLocator.getViewUtils().sendSignal(this.context, "", str2.replace("{NAVIGATION_URL}", Uri.encode(str)));
                    }
                }
            }
        }
    }
}
