/*
 * Androidx dialog fragment that shows a Dialog built elsewhere, so that the support
 * FragmentManager manages it, and passes cancel events on to an optional listener.
 * ApiAvailability.showDialog creates it through newInstance for FragmentActivity hosts.
 */
package zenririx;

import app.common.Preconditions;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

public class ErrorDialogFragment2 extends DialogFragment {
    /**
     * Null unless newInstance received a listener; while it is null, onCancel does nothing.
     */
    public DialogInterface.OnCancelListener cancelListener = null;

    public Dialog dialog = null;

    public Dialog fallbackDialog = null;

    public static ErrorDialogFragment2 newInstance(Dialog dialog,
            DialogInterface.OnCancelListener cancelDialogButtonAction) {
        ErrorDialogFragment2 dialogFragment =
                new ErrorDialogFragment2();
        Dialog targetDialog = Preconditions.checkNotNull(dialog, "Cannot display null dialog");
        // The dialog's own cancel and dismiss listeners are cleared, including the cancel listener
        // set by createErrorDialog. The cancel action then reaches the caller only through this
        // fragment's onCancel.
        targetDialog.setOnCancelListener(null);
        targetDialog.setOnDismissListener(null);
        dialogFragment.dialog = targetDialog;
        if (cancelDialogButtonAction != null) {
            dialogFragment.cancelListener = cancelDialogButtonAction;
        }
        return dialogFragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A fragment made without newInstance has no dialog. In that case setShowsDialog(false) is called,
        // and an empty AlertDialog is built once and returned on later calls.
        if (dialog == null) {
            setShowsDialog(false);
            if (fallbackDialog == null) {
                fallbackDialog = new AlertDialog.Builder(Preconditions.checkNotNullRef(getContext())).create();
            }
            return fallbackDialog;
        }
        return dialog;
    }

    @Override
    public void show(FragmentManager transaction, String tag) {
        super.show(transaction, tag);
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        if (cancelListener != null) {
            cancelListener.onCancel(dialogInterface);
        }
    }
}
