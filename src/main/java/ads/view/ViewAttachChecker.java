package ads.view;

import android.view.View;

/** Whether a view is attached to a window. */
public final class ViewAttachChecker {
    public static boolean isAttached(View view) {
        return view.isAttachedToWindow();
    }

    private ViewAttachChecker() {
    }
}
