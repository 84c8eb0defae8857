/*
 * Click handler that cancels the held JsResult whatever button index is passed, so the page's
 * pending JavaScript dialog completes as cancelled.
 */
package app.ads;

import android.content.DialogInterface;
import android.webkit.JsResult;

public final class DialogCancelListener implements DialogInterface.OnClickListener
{
    public final JsResult result;

    public DialogCancelListener(JsResult jsResult)
    {
        this.result = jsResult;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i)
    {
        result.cancel();
    }
}
