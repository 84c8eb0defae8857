/*
 * Wraps a context's package manager; each call fetches the manager again and passes its arguments
 * straight through.
 */
package app.wrappers;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * The package manager of a context, reached through one wrapper.
 */
public class PackageManagers {
    private final Context context;

    public PackageManagers(Context context) {
        this.context = context;
    }

    /**
     * Makes a new wrapper on every call; nothing is cached between calls.
     */
    public static PackageManagers get(Context context) {
        return new PackageManagers(context);
    }

    public PackageInfo getPackageInfo(String packageName, int flags) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getPackageInfo(packageName, flags);
    }

    public ApplicationInfo getApplicationInfo(String packageName, int flags) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getApplicationInfo(packageName, flags);
    }

    /**
     * The application info is looked up with no flags first, so an unknown package throws
     * NameNotFoundException before any label is read.
     */
    public CharSequence getApplicationLabel(String packageName) throws PackageManager.NameNotFoundException {
        PackageManager packageManager = context.getPackageManager();
        return packageManager.getApplicationLabel(packageManager.getApplicationInfo(packageName, 0));
    }

    /**
     * Returns the package manager's grant result, PERMISSION_GRANTED or PERMISSION_DENIED, for the
     * permission and package.
     */
    public int checkPermission(String permission, String packageName) {
        return context.getPackageManager().checkPermission(permission, packageName);
    }
}
