package app.ads;

import android.os.Build;

/** The device the player runs on. */
public final class Util {
    public static final String MANUFACTURER = Build.MANUFACTURER;
    public static final String DEVICE = Build.DEVICE;
}
