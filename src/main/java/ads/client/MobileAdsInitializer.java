package ads.client;

import android.os.RemoteException;

import java.util.Collections;
import java.util.List;

import app.ads.AdLog;
import app.ads.AdUtils2;
import app.ads.RequestInfo;
import app.ads.ResultCallback;
import app.ads.ObjectWrapper;

/**
 * This settings manager does no real work, and its log says the real one was not created. Setters
 * are ignored, and getters return fixed values: not muted, volume 1.0, empty version, empty
 * adapter statuses.
 */
public final class MobileAdsInitializer extends SettingsManagerStub {
    public ResultCallback callback;

    @Override
    public final void initialize() {
        AdLog.warn("The initialization is not processed because MobileAdsSettingsManager is not created successfully.");
        // Completion is posted to the main handler, so it runs after initialize returns. The
        // callback is read then, so one set before the post runs is still notified.
        AdUtils2.mainHandler.post(
            () -> {
                if (this.callback != null) {
                    try {
                        this.callback.onComplete(Collections.emptyList());
                    } catch (RemoteException e) {
                        // A failed notification is only logged, since initialize has already
                        // returned.
                        AdLog.error("Could not notify onComplete event.", e);
                    }
                }
            }
        );
    }

    @Override
    public final void setAppMuted(boolean z) {
    }

    @Override
    public final boolean isAppMuted() {
        return false;
    }

    @Override
    public final void reset() {
    }

    @Override
    public final float getAppVolume() {
        return 1.0f;
    }

    @Override
    public final String getVersionString() {
        return "";
    }

    @Override
    public final List getAdapterStatuses() {
        return Collections.emptyList();
    }

    @Override
    public final void openDebugMenu(String str, ObjectWrapper objectWrapper) {
    }

    @Override
    public final void setAppIdentifier(String str) {
    }

    @Override
    public final void openAdInspector(ObjectWrapper objectWrapper, String str) {
    }

    @Override
    public final void setRewardedListener(RewardedListener rewardedListener) {
    }

    @Override
    public final void setAdInspectorListener(AdInspectorListener adInspectorListener) {
    }

    @Override
    public final void setAppVolume(float f) {
    }

    @Override
    public final void setInitializationCallback(ResultCallback resultCallback) {
        this.callback = resultCallback;
    }

    @Override
    public final void setPlugin(String str) {
    }

    @Override
    public final void setRequestInfo(RequestInfo requestInfo) {
    }
}
