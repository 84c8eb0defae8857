package app.ads;

import android.content.Context;
import android.util.DisplayMetrics;

/** The display metrics of a context's screen, in pixels and as density-independent pixels. */
public final class DisplayMetricsHelper {
    public final Context context;

    public DisplayMetricsHelper(Context context) {
        this.context = context;
    }

    public final DisplayMetrics getMetrics() {
        return context.getResources().getDisplayMetrics();
    }

    public final int toDp(int px) {
        return Math.round(px / getMetrics().density);
    }
}
