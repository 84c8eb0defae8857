/*
 * Static helpers that write into an android Bundle only when a value is present or a caller flag
 * allows it.
 */
package app.ads;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public final class BundleUtils {
    /**
     * A missing nested bundle yields a new empty Bundle that is not attached to the parent;
     * callers must put it back for their changes to be stored.
     */
    public static Bundle getOrCreateBundle(Bundle bundle, String str) {
        Bundle bundle2 = bundle.getBundle(str);
        return bundle2 == null ? new Bundle() : bundle2;
    }

    /**
     * Only the flag decides whether to write; a true flag with a null bool throws
     * NullPointerException on unboxing.
     */
    public static void putBooleanIfEnabled(Bundle bundle, String str, Boolean bool, boolean z) {
        if (z) {
            bundle.putBoolean(str, bool.booleanValue());
        }
    }

    public static void putBundleIfNotNull(Bundle bundle, String str, Bundle bundle2) {
        if (bundle2 != null) {
            bundle.putBundle(str, bundle2);
        }
    }

    public static void putIntegerIfEnabled(Bundle bundle, String str, Integer num, boolean z) {
        if (z) {
            bundle.putInt(str, num.intValue());
        }
    }

    public static void putStringIfEnabled(Bundle bundle, String str, String str2, boolean z) {
        if (z) {
            bundle.putString(str, str2);
        }
    }

    public static void putStringIfNotNull(Bundle bundle, String str, String str2) {
        if (str2 != null) {
            bundle.putString(str, str2);
        }
    }

    /**
     * Stores a new ArrayList copied from list, so later changes to list do not alter the stored
     * copy.
     */
    public static void putStringListIfNotNull(Bundle bundle, String str, List list) {
        if (list != null) {
            bundle.putStringArrayList(str, new ArrayList<>(list));
        }
    }
}
