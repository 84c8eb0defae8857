/*
 * Cancels a WebView JavaScript prompt result when its dialog is cancelled, so the page's prompt
 * returns without a value.
 */
package app.ads;

import android.content.DialogInterface;
import android.webkit.JsPromptResult;

public final class PromptCancelListener implements DialogInterface.OnCancelListener {
   public final JsPromptResult promptResult;

   public PromptCancelListener(JsPromptResult result) {
      this.promptResult = result;
   }

   @Override
   public final void onCancel(DialogInterface dialogInterface) {
      this.promptResult.cancel();
   }
}
