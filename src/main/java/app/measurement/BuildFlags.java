package app.measurement;

import android.os.Build;

public final class BuildFlags {
    // PendingIntent.FLAG_IMMUTABLE on API 31 and later, otherwise no flag
    public static final int SDK_FLAG = Build.VERSION.SDK_INT >= 31 ? 33554432 : 0;
}
