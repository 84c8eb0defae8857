/*
 * Builds the click handler of an error dialog's positive button. Each factory returns an instance
 * whose redirect starts the intent with the given request code through either an activity or a
 * lifecycle fragment. onClick runs redirect and then always closes the dialog.
 */
package app.common;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;

import app.api.internal.LifecycleFragment;

/**
 * The positive button of an error dialog: starts the resolution intent for a result through an
 * activity or a lifecycle fragment, then dismisses the dialog.
 */
public abstract class HitBuilder implements DialogInterface.OnClickListener {

    public static HitBuilder forActivity(final Activity activity, final Intent intent, final int requestCode) {
        return new HitBuilder() {
            @Override
            public void redirect() {
                // A null intent makes the click do nothing but dismiss the dialog.
                if (intent != null) {
                    activity.startActivityForResult(intent, requestCode);
                }
            }
        };
    }

    public static HitBuilder forFragment(final LifecycleFragment fragment, final Intent intent, final int requestCode) {
        return new HitBuilder() {
            @Override
            public void redirect() {
                if (intent != null) {
                    fragment.startActivityForResult(intent, requestCode);
                }
            }
        };
    }

    public abstract void redirect();

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // A missing target activity is only logged, and the finally block still dismisses the
        // dialog, so a failed resolution never leaves the dialog open.
        try {
            redirect();
        } catch (ActivityNotFoundException e) {
            Log.e("DialogRedirect", "Failed to start resolution intent.", e);
        } finally {
            dialog.dismiss();
        }
    }
}
