package ads;

import android.view.View;

/** Callbacks for view lifecycle events. */
public interface ViewCallbacks {
    void onCreate();
    void onViewAttached(View view);
    void onDestroy();
}
