/*
 * Opens the "google_ads_flags" SharedPreferences file for a Context in private mode, which is mode
 * 0.
 */
package app.ads;

import android.content.Context;
import android.content.SharedPreferences;

public final class FlagsPrefs {
    public static final SharedPreferences getPrefs(Context context) {
        String name = "google_ads_flags";
        return context.getSharedPreferences(name, 0);
    }
}
