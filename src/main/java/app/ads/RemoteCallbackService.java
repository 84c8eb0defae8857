package app.ads;

import android.os.Bundle;
import android.os.IInterface;
import ads.client.Event;
import ads.client.Option;
import ads.client.Request;
import ads.client.Result;

public interface RemoteCallbackService extends IInterface {
    void addCallback(ValueCallback4 callback);
    String getTitle();
    Result getMetadata();
    PlaybackInfo getState();
    boolean isPlaying();
    Bundle getExtras();
    void removeCallback(ResultCallback6 callback);
    void setRating(Event rating);
    void setRepeatMode(Option repeatMode);
    void setShuffle(boolean enabled);
    void setStatusListener(StatusListener listener);
    void setMuted(ObjectWrapper muted, boolean maintainShuffleOrder);
    void stop(ObjectWrapper stop);
    void subscribe(Request control, ServiceCallback extras);
    void unsubscribe(Request control, ServiceCallback extras);
}
