package app.ads;

import android.os.Build;

/**
 * Whether the system the ads run on is a release build, signed with release keys.
 */
public final class DeviceSecurity {
    private DeviceSecurity() {
    }

    public static boolean isSecure() {
        return Build.TAGS != null && Build.TAGS.contains("release-keys");
    }
}
