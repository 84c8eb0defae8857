package app.ads;

import android.os.Bundle;
import android.os.IInterface;

public interface RemoteCallbackService extends IInterface {
    void addCallback(ValueCallback4 callback);
    String getTitle();
    AdsApiTypes.Result getMetadata();
    PlaybackInfo getState();
    boolean isPlaying();
    Bundle getExtras();
    void removeCallback(ResultCallback6 callback);
    void setRating(AdsApiTypes.Event rating);
    void setRepeatMode(AdsApiTypes.Option repeatMode);
    void setShuffle(boolean enabled);
    void setStatusListener(StatusListener listener);
    void setMuted(AdsTypeRefs.Message muted, boolean maintainShuffleOrder);
    void stop(AdsTypeRefs.Message stop);
    void subscribe(AdsApiTypes.Request control, ServiceCallback extras);
    void unsubscribe(AdsApiTypes.Request control, ServiceCallback extras);
}
