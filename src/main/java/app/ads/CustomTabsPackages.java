package app.ads;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import java.util.List;

import sponge.BrowserHelper;

/** Finds the browser whose custom tabs service the ad client binds to. */
public final class CustomTabsPackages {
    private CustomTabsPackages() {
    }

    /**
     * The package of an installed app with a custom tabs service: the default browser when it has
     * one, else the first found; null when no app has one.
     */
    public static String getPackageName(Context context) {
        Intent intent = new Intent(CustomTabsClient.ACTION_CUSTOM_TABS_CONNECTION);
        List<ResolveInfo> services = context.getPackageManager().queryIntentServices(intent, 0);
        if (services == null || services.isEmpty()) {
            return null;
        }
        String defaultBrowser = BrowserHelper.getDefaultBrowserPackage(context);
        for (ResolveInfo service : services) {
            if (service.serviceInfo.packageName.equals(defaultBrowser)) {
                return defaultBrowser;
            }
        }
        return services.get(0).serviceInfo.packageName;
    }
}
