/*
 * Builds a new AppPackageInfo on each get. It uses the typed value of appInfoProvider, which must
 * be an ApplicationInfoProvider or the cast fails, and the PackageInfo from packageInfoProvider.
 */
package app.ads;

import android.content.pm.PackageInfo;

public final class PackageInfoFactory implements Provider3 {
    public final Provider2 appInfoProvider;
    public final Provider2 packageInfoProvider;

    public PackageInfoFactory(Provider2 appInfoProvider, Provider2 packageInfoProvider) {
        this.appInfoProvider = appInfoProvider;
        this.packageInfoProvider = packageInfoProvider;
    }

    @Override
    public final Object get() {
        return new AppPackageInfo(
                ((ApplicationInfoProvider) this.appInfoProvider).get(),
                (PackageInfo) this.packageInfoProvider.get());
    }
}
