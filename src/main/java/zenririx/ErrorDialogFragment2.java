package zenririx;

import app.common.Preconditions;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.Ds4_2;
import androidx.fragment.app.F_2;

public class ErrorDialogFragment2 extends Ds4_2 {
    public DialogInterface.OnCancelListener cancelListener = null;

    public Dialog dialog = null;

    public Dialog fallbackDialog = null;

    public static ErrorDialogFragment2 newInstance(Dialog dialog,
            DialogInterface.OnCancelListener cancelDialogButtonAction) {
        ErrorDialogFragment2 dialogFragment =
                new ErrorDialogFragment2();
        // Listeners already on the dialog are removed. Cancellation reaches
        // cancelDialogButtonAction only through onCancel.
        Dialog targetDialog = Preconditions.checkNotNull(dialog, "Cannot display null dialog");
        targetDialog.setOnCancelListener(null);
        targetDialog.setOnDismissListener(null);
        dialogFragment.dialog = targetDialog;
        if (cancelDialogButtonAction != null) {
            dialogFragment.cancelListener = cancelDialogButtonAction;
        }
        return dialogFragment;
    }

    @Override
    public Dialog C(Bundle savedInstanceState) {
        // A fragment made without newInstance has no dialog. In that case rZy0(false) is called,
        // and an empty AlertDialog is built once and returned on later calls.
        if (dialog == null) {
            rZy0(false);
            if (fallbackDialog == null) {
                fallbackDialog = new AlertDialog.Builder(Preconditions.checkNotNullRef(getContext())).create();
            }
            return fallbackDialog;
        }
        return dialog;
    }

    @Override
    public void afA(F_2 transaction, String tag) {
        super.afA(transaction, tag);
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        // The listener may be null when newInstance got none.
        if (cancelListener != null) {
            cancelListener.onCancel(dialogInterface);
        }
    }
}
