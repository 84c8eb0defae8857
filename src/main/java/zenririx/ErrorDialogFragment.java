/*
 * Dialog fragment that shows a caller-supplied Dialog and forwards cancellation to an optional
 * listener. newInstance null-checks the dialog, clears its own cancel and dismiss listeners, and
 * stores it on the fragment. onCreateDialog later returns that dialog. If none was set, it turns
 * off dialog display and returns a lazily built empty AlertDialog.
 */
package zenririx;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.DialogInterface;
import android.os.Bundle;

import app.common.Preconditions;

public class ErrorDialogFragment extends DialogFragment {
    public DialogInterface.OnCancelListener cancelListener;
    public Dialog alertDialog;
    public Dialog dialog;

    @Override
    public void show(FragmentManager fragmentManager, String tag) {
        super.show(fragmentManager, tag);
    }

    public static ErrorDialogFragment newInstance(Dialog dialog, DialogInterface.OnCancelListener onCancelListener) {
        ErrorDialogFragment errorDialogFragment = new ErrorDialogFragment();
        Dialog checkedDialog = Preconditions.checkNotNull(dialog, "Cannot display null dialog");
        // The fragment takes over cancel and dismiss handling, so any listeners already attached
        // to the dialog are removed.
        checkedDialog.setOnCancelListener(null);
        checkedDialog.setOnDismissListener(null);
        errorDialogFragment.dialog = checkedDialog;
        // A null listener leaves cancelListener null, so onCancel then does nothing.
        if (onCancelListener != null) {
            errorDialogFragment.cancelListener = onCancelListener;
        }
        return errorDialogFragment;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        if (this.cancelListener != null) {
            this.cancelListener.onCancel(dialogInterface);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        if (this.dialog == null) {
            // No dialog supplied: show an empty placeholder instead
            setShowsDialog(false);
            // Built once and cached, so repeated onCreateDialog calls return the same placeholder.
            if (this.alertDialog == null) {
                this.alertDialog = new AlertDialog.Builder(Preconditions.checkNotNullRef(getActivity())).create();
            }
            return this.alertDialog;
        }
        return this.dialog;
    }
}
