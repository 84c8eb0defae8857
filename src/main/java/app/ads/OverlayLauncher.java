/*
 * Shows an ad in an overlay once its session future has finished. show mutes the web view and
 * gathers display options from the optional overlay settings, the debug flag and the request
 * configuration. It then starts the timeout of any timed show set and passes everything in one
 * AdOverlayInfoParcel to the overlay launcher.
 */
package app.ads;

import android.content.Context;
import ads.MapOptions;
import ads.ServiceLocator;
import ads.core.DebugHelper;
import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;
import app.util.Clock;

public final class OverlayLauncher implements AdShower {
    public final ListenableFuture sessionFuture;
    public final VersionInfo versionInfo;
    public final Context appContext;
    public final boolean useOverlaySettings;
    public final OverlaySettings overlaySettings;
    public final MediaConfig mediaConfig;
    public final AdWebView webView;
    public final AdConfiguration requestInfo;

    public OverlayLauncher(Context context, VersionInfo versionInfo, ListenableFuture listenableFuture, AdConfiguration adRequestInfo, AdWebView adWebView, MediaConfig mediaConfig, boolean z, OverlaySettings overlaySettings) {
        this.appContext = context;
        this.versionInfo = versionInfo;
        this.sessionFuture = listenableFuture;
        this.requestInfo = adRequestInfo;
        this.webView = adWebView;
        this.mediaConfig = mediaConfig;
        this.overlaySettings = overlaySettings;
        this.useOverlaySettings = z;
    }

    @Override
    public final void show(boolean z, Context context, TimedShowSet timedShowSet) throws java.util.concurrent.ExecutionException {
        // Reads the session from the future; this call is why show declares ExecutionException.
        BaseSession baseSession = (BaseSession) FutureUtil.getDone(this.sessionFuture);
        this.webView.setMuted(true);
        // When useOverlaySettings is false the settings are never read, and the options use false,
        // false and 0.0f.
        boolean settingEnabled = this.useOverlaySettings ? this.overlaySettings.isEnabled(false) : false;
        ServiceLocator.getViewUtils();
        boolean debugEnabled = DebugHelper.isEnabled(this.appContext);
        boolean settingActive = this.useOverlaySettings ? this.overlaySettings.isActive() : false;
        float level = this.useOverlaySettings ? this.overlaySettings.getLevel() : 0.0f;
        boolean z2 = this.requestInfo.overlayFlag;
        // Arguments in order: settings flag, debug flag, active flag, level, -1, the caller's z,
        // the request's overlayFlag and false.
        MapOptions mapOptions = new MapOptions(settingEnabled, debugEnabled, settingActive, level, -1, z, z2, false);
        // The timeout starts before the overlay launches; a null set skips it.
        if (timedShowSet != null) {
            timedShowSet.startTimeout();
        }
        ServiceLocator.getParamsCreator();
        RenderSource renderer = baseSession.getRenderer();
        AdWebView adWebView = this.webView;
        VersionInfo versionInfo = this.versionInfo;
        // The renderer comes from the finished session; overlay type, url and details come from
        // the request configuration, and the path from mediaConfig.
        ad.overlay.OverlayLauncher.launch(context, new AdOverlayInfoParcel(null, renderer, null, adWebView, this.requestInfo.overlayType, versionInfo, this.requestInfo.overlayUrl, mapOptions, this.requestInfo.overlayDetails.label, this.requestInfo.overlayDetails.value, this.mediaConfig.path, timedShowSet), true);
    }
}
