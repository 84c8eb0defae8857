/*
 * Fetches strings by resource name from the package that owns the common unknown-issue string.
 * That package name is resolved once at construction, and getStringByName returns null when no
 * string of the given name exists there.
 */
package app.common;

import android.content.Context;
import android.content.res.Resources;

import com.google.android.gms.common.R;

public class ResourceLookup {
    public final String packageName;
    public final Resources resources;

    public ResourceLookup(Context context) {
        Preconditions.checkNotNullRef(context);
        Resources res = context.getResources();
        this.resources = res;
        this.packageName = res.getResourcePackageName(R.string.common_google_play_services_unknown_issue);
    }

    public String getStringByName(String name) {
        int resId = this.resources.getIdentifier(name, "string", this.packageName);
        return resId == 0 ? null : this.resources.getString(resId);
    }
}
