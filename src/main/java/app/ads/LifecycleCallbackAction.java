package app.ads;

import android.app.Application;

/**
 * One recorded activity lifecycle step, replayed to the callbacks it is handed.
 */
public interface LifecycleCallbackAction {
    void dispatchTo(Application.ActivityLifecycleCallbacks callbacks);
}
