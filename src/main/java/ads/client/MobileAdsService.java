/*
 * Remote-capable android.os.IInterface for app-wide ad operations: initialization, app volume and
 * mute state, adapter status listing, clearing the cache, opening a debug menu, and registering
 * app-level event, paid-event and rewarded listeners. Some methods receive their context or view
 * through ObjectWrapper.
 */
package ads.client;

import android.os.IInterface;

import java.util.List;

import app.ads.ObjectWrapper;
import app.ads.RequestInfo;
import app.ads.ResultCallback;

public interface MobileAdsService extends IInterface {
    float getVolume();

    List getAdapterStatuses();

    void initialize();

    void loadAdWithContext(String appId, ObjectWrapper wrapper);

    void setVolume(float volume);

    String getAppId();

    void openDebugMenu(ObjectWrapper wrapper, String name);

    void setAppEventListener(ResultCallback callback);

    void clearCache();

    void setAdListener(RequestInfo requestInfo);

    void loadAd(String appId);

    void setOnPaidEventListener(AdInspectorListener listener);

    void setAdContentUrl(String pluginName);

    void setOnAdListener(RewardedListener listener);

    boolean isAdsEnabled();

    void setAppMuted(boolean muted);
}
