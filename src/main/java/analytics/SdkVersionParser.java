/*
 * Reads the platform SDK level from Build.VERSION.SDK as an int, and logs a warning and returns 0
 * when that string is not a number.
 */
package analytics;

import android.os.Build;

public final class SdkVersionParser {
    public static int getSdkVersion() {
        try {
            return Integer.parseInt(Build.VERSION.SDK);
        } catch (NumberFormatException e) {
            Log2.logWarning("Invalid version number", Build.VERSION.SDK);
            return 0;
        }
    }
}
