/*
 * Pending action that first clears the error state on its host's resolution callback, then
 * dismisses the dialog.
 */
package app.api.internal;

import android.app.Dialog;

public final class DismissDialogTask extends PendingAction {
    public final ResolutionRunnable host;
    public final Dialog dialog;

    public DismissDialogTask(ResolutionRunnable dismissDialog, Dialog dialog) {
        this.host = dismissDialog;
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        ResolutionLifecycleCallback.clearErrorState(this.host.callback);
        // The showing check means a dialog that is already closed is left alone.
        if (dialog.isShowing()) {
            this.dialog.dismiss();
        }
    }
}
