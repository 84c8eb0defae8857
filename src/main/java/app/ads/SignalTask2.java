/*
 * Background task that, when executed, logs signals through the service locator's ad config. It
 * passes the stored context, the SDK version, the settings' params as a string and the media
 * config's path. All of these inputs are fixed at construction.
 */
package app.ads;

import android.content.Context;
import ads.ServiceLocator;
import ads.core.BackgroundTask;

public final class SignalTask2 extends BackgroundTask {
    public final Context context;
    public final SignalSettings settings;
    public final SdkInfo config;
    public final MediaConfig tracker;

    public SignalTask2(Context context, SdkInfo sdkInfo, SignalSettings settings, MediaConfig mediaConfig) {
        this.context = context;
        this.config = sdkInfo;
        this.settings = settings;
        this.tracker = mediaConfig;
    }

    @Override
    public final void execute() {
        ServiceLocator.getAdConfig().logSignals(this.context, this.config.sdkVersion, this.settings.params.toString(), this.tracker.path);
    }
}
