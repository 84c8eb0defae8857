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
public final class MobileAdsInitializer extends MobileAdsStub {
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
                        this.callback.onResult(Collections.emptyList());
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
    public final boolean isAdsEnabled() {
        return false;
    }

    @Override
    public final void clearCache() {
    }

    @Override
    public final float getVolume() {
        return 1.0f;
    }

    @Override
    public final String getAppId() {
        return "";
    }

    @Override
    public final List getAdapterStatuses() {
        return Collections.emptyList();
    }

    @Override
    public final void loadAdWithContext(String str, ObjectWrapper objectWrapper) {
    }

    @Override
    public final void loadAd(String str) {
    }

    @Override
    public final void openDebugMenu(ObjectWrapper objectWrapper, String str) {
    }

    @Override
    public final void setOnAdListener(RewardedListener rewardedListener) {
    }

    @Override
    public final void setOnPaidEventListener(AdInspectorListener adInspectorListener) {
    }

    @Override
    public final void setVolume(float f) {
    }

    @Override
    public final void setAppEventListener(ResultCallback resultCallback) {
        this.callback = resultCallback;
    }

    @Override
    public final void setAdContentUrl(String str) {
    }

    @Override
    public final void setAdListener(RequestInfo requestInfo) {
    }
}
