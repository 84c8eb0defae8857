/*
 * Reports whether the current user is still locked, as during direct boot, and remembers an unlock
 * so later calls return at once. Below API 24 userUnlocked starts true, so the check always
 * returns false there; otherwise the query runs under the class lock.
 */
package app.measurement;

import android.content.Context;
import android.os.Build;
import android.os.Process;
import android.os.UserManager;
import android.util.Log;

public final class DirectBootUtils {
    public static UserManager userManager;
    /**
     * Only ever set to true, at the end of a successful check; once true, the locked path is never
     * entered again.
     */
    public static volatile boolean userUnlocked = !isAtLeastN();

    public static boolean isAtLeastN() {
        return Build.VERSION.SDK_INT >= 24;
    }

    public static boolean isInDirectBootMode(Context context) {
        // Double-checked: the unsynchronized test skips the lock once unlocked, and the second
        // test inside the lock stops threads that waited from querying again.
        if (isAtLeastN() && !userUnlocked) {
            synchronized (DirectBootUtils.class) {
                if (!userUnlocked) {
                    boolean unlocked;
                    int attempt = 1;
                    while (true) {
                        // At most two queries: a NullPointerException clears the cached manager
                        // and retries, and a second failure makes attempt 3, which reports the
                        // user as locked.
                        if (attempt > 2) {
                            unlocked = false;
                            break;
                        }
                        if (userManager == null) {
                            userManager = context.getSystemService(UserManager.class);
                        }
                        UserManager manager = userManager;
                        if (manager == null) {
                            // With no UserManager service the user is treated as unlocked.
                            unlocked = true;
                            break;
                        }
                        try {
                            // A user who is not running also counts as unlocked, so only a
                            // running, locked user leads to true.
                            unlocked = manager.isUserUnlocked() || !manager.isUserRunning(Process.myUserHandle());
                        } catch (NullPointerException e) {
                            Log.w("DirectBootUtils", "Failed to check if user is unlocked.", e);
                            userManager = null;
                            attempt++;
                            continue;
                        }
                        if (unlocked) {
                            userManager = null;
                        }
                        break;
                    }
                    if (unlocked) {
                        userUnlocked = true;
                    }
                    return !unlocked;
                }
            }
        }
        return false;
    }
}
