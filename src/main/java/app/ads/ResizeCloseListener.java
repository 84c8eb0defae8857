package app.ads;

import android.view.View;

/** The close region of a resized web view: a click ends the resize and tells its listener. */
public final class ResizeCloseListener implements View.OnClickListener {
    public final WebViewResizer resizer;

    public ResizeCloseListener(WebViewResizer resizer) {
        this.resizer = resizer;
    }

    @Override
    public final void onClick(View view) {
        resizer.close(true);
    }
}
