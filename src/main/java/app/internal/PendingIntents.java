package app.internal;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import app.util.SdkVersions;

/**
 * PendingIntents for resolution activities; they are immutable where the platform knows the flag.
 */
public final class PendingIntents {
    public static final int EXTRA_FLAGS = SdkVersions.isAtLeastM() ? PendingIntent.FLAG_IMMUTABLE : 0;

    public static PendingIntent getActivity(Context context, int requestCode, Intent intent, int flags) {
        return PendingIntent.getActivity(context, requestCode, intent, flags);
    }
}
