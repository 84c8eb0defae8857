package app.ads;

import android.content.Context;

/**
 * Told when the host of an ad is paused, resumed or destroyed.
 */
public interface LifecycleListener2 {
    void onPause(Context context);

    void onResume(Context context);

    void onDestroy(Context context);
}
