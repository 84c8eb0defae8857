package app.ads;

import android.content.Context;
import android.view.View;

/** The touch gestures of a native ad view, on the context of that view. */
public final class GestureHelper {
    public final Context context;
    public final View view;

    public GestureHelper(Context context, View view) {
        this.context = context;
        this.view = view;
    }
}
