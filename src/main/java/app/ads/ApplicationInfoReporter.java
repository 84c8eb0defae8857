/*
 * Report task that passes the context, the SDK version string, the application id as text and the
 * media config path to the ad config's report call. All four inputs are fixed at construction; the
 * only work done here is converting the application id with toString.
 */
package app.ads;

import android.content.Context;

import ads.ServiceLocator;

public final class ApplicationInfoReporter implements ReportTask {
    public final Context context;
    public final VersionInfo versionInfo;
    public final AppInfo appInfo;
    public final MediaConfig mediaConfig;

    public ApplicationInfoReporter(Context context, VersionInfo versionInfo, AppInfo appInfo,
                                   MediaConfig mediaConfig) {
        this.context = context;
        this.versionInfo = versionInfo;
        this.appInfo = appInfo;
        this.mediaConfig = mediaConfig;
    }

    @Override
    public final void report() {
        Context _context = this.context;
        VersionInfo _versionInfo = this.versionInfo;
        AppInfo _appInfo = this.appInfo;
        MediaConfig _mediaConfig = this.mediaConfig;
        String str = _versionInfo.sdkVersion;
        // applicationId must be non-null, because toString is called on it directly.
        ServiceLocator.getAdConfig().report(_context, str, _appInfo.applicationId.toString(),
                _mediaConfig.path);
    }
}
