package ads.client;

import android.os.IInterface;

import java.util.List;

import app.ads.ObjectWrapper;
import sponge.RequestInfo;
import sponge.ResultCallback;

/**
 * An Android IInterface. Object arguments such as the app context are passed wrapped in
 * ObjectWrapper, not as raw objects.
 */
public interface MobileAdsService extends IInterface {
    float getVolume();

    List getAdaptersInfo();

    void initialize();

    void openDebugMenu(String name, ObjectWrapper wrapper);

    /**
     * Volume is a float, and it is separate from the muted state below.
     */
    void setVolume(float volume);

    String getVersion();

    void setAppContext(ObjectWrapper wrapper, String name);

    void setInitializationCallback(ResultCallback callback);

    void start();

    void setRequestInfo(RequestInfo requestInfo);

    void setAppId(String appId);

    void setAdInspectorListener(AdInspectorListener listener);

    void setPluginName(String pluginName);

    void setRewardedListener(RewardedListener listener);

    boolean isMuted();

    void setMuted(boolean muted);
}
