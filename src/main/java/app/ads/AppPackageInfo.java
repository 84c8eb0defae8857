package app.ads;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

/** The app's application info and package info, read together. */
public final class AppPackageInfo {
    public final ApplicationInfo applicationInfo;
    public final PackageInfo packageInfo;

    public AppPackageInfo(ApplicationInfo applicationInfo, PackageInfo packageInfo) {
        this.applicationInfo = applicationInfo;
        this.packageInfo = packageInfo;
    }
}
