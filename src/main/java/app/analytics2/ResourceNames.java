/*
 * Helpers for looking up string resources, returning null instead of throwing when one is missing.
 */
package app.analytics2;

import android.content.Context;
import android.content.res.Resources;

import com.google.android.gms.common.R;

public final class ResourceNames {

    public static String getResourcePackageName2(Context context) {
        String resourcePackageName;
        try {
            // Uses the package that owns a known library string resource, falling back to the
            // app's own package if it is absent.
            resourcePackageName = context.getResources().getResourcePackageName(R.string.common_google_play_services_unknown_issue);
        } catch (Resources.NotFoundException e) {
            resourcePackageName = context.getPackageName();
        }
        return resourcePackageName;
    }

    public static final String getStringResource(String name, Resources resources, String packageName) {
        int identifier = resources.getIdentifier(name, "string", packageName);
        // getIdentifier returns 0 for an unknown name, so that case returns null without a lookup.
        if (identifier == 0) {
            return null;
        } else {
            try {
                return resources.getString(identifier);
            } catch (Resources.NotFoundException e) {
                return null;
            }
        }
    }
}
