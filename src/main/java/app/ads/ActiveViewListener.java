package app.ads;

import android.view.View;

/** Tracks the active view (viewability) of an ad's view once attached to it. */
public interface ActiveViewListener {
    void attach(View view);
}
