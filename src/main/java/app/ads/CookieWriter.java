/*
 * Applies cookie commands from a map to the platform CookieManager for the configured cookie URL.
 * A "clear" entry rewrites each cookie stored for that URL: the part before its first '=' is
 * written back with the configured clear suffix appended. Without "clear", a non-empty "cookie"
 * entry is written as given. Nothing happens when no CookieManager is available.
 */
package app.ads;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.CookieManager;

import ads.ServiceLocator;
import ads.client.AdServiceRegistry;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class CookieWriter implements MapCallback {
    public final CookieManager cookieManager;

    public CookieWriter(Context context) {
        // This may be null, and handle checks for that before any use.
        this.cookieManager = ServiceLocator.getPlatformInfo().getCookieManager(context);
    }

    @Override
    public final void handle(Map map) {
        String string2;
        CookieManager cookieManager = this.cookieManager;
        if (cookieManager == null) {
            return;
        }
        String string3 = (String) map.get("clear");
        // Only the presence of "clear" matters here. Its value is overwritten with the cookie URL,
        // and the "cookie" entry is ignored in this branch.
        if (string3 != null) {
            string3 =
                    (String)
                            AdServiceRegistry.getInstance().get(FeatureFlags3.cookieUrl);
            string2 = cookieManager.getCookie(string3);
            if (string2 != null) {
                // Example: "a=1;b=2" splits into "a=1" and "b=2", and these are written back as
                // "a" and "b", each followed by the clear suffix.
                List list = Splitter.on(CharMatcher.is(';')).splitToList(string2);
                for (int i = 0; i < list.size(); i++) {
                    Iterator iterator2 = Splitter.on(CharMatcher.is('=')).split((String) list.get(i)).iterator();
                    Objects.requireNonNull(iterator2);
                    if (!iterator2.hasNext()) {
                        StringBuilder stringBuilder = new StringBuilder(91);
                        stringBuilder.append("position (");
                        stringBuilder.append(0);
                        stringBuilder.append(") must be less than the number of elements that remained (");
                        stringBuilder.append(0);
                        stringBuilder.append(")");
                        throw new IndexOutOfBoundsException(stringBuilder.toString());
                    }
                    String string = (String) iterator2.next();
                    cookieManager.setCookie(string3, String.valueOf(string).concat(String.valueOf((String) AdServiceRegistry.getInstance().get(FeatureFlags3.cookieClearSuffix))));
                }
            }
            return;
        }
        string2 = (String) map.get("cookie");
        // Null or empty cookie text leaves the store unchanged.
        if (TextUtils.isEmpty(string2)) {
            return;
        }
        string3 =
                (String)
                        AdServiceRegistry.getInstance().get(FeatureFlags3.cookieUrl);
        cookieManager.setCookie(string3, string2);
    }
}
