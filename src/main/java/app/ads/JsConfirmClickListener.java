/*
 * Confirms the held JsResult on any dialog button click, whichever button it was, so the page's
 * JavaScript dialog resolves as accepted.
 */
package app.ads;

import android.content.DialogInterface;
import android.webkit.JsResult;

public final class JsConfirmClickListener implements DialogInterface.OnClickListener {
    public final JsResult result;

    public JsConfirmClickListener(JsResult jsResult) {
        this.result = jsResult;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int n) {
        result.confirm();
    }
}
