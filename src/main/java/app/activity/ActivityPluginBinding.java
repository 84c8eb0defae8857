/*
 * Exposes the bound activity and its lifecycle, and registers and unregisters listeners for
 * activity results, new intents and user-leave hints as add and remove pairs. The nested listener
 * receives instance-state bundles on restore and save.
 */
package app.activity;

import android.app.Activity;
import android.os.Bundle;

import app.listener.NewIntentListener;
import app.listener.ParcelCreator;
import app.listener.NullValue;

public interface ActivityPluginBinding {
    Activity getActivity();
    /**
     * The lifecycle is typed as Object, so callers must cast it before use.
     */
    Object getLifecycle();
    void removeOnUserLeaveHintListener(NullValue listener);
    void addActivityResultListener(ParcelCreator listener);
    void removeOnNewIntentListener(NewIntentListener listener);
    void addOnNewIntentListener(NewIntentListener listener);
    void addOnUserLeaveHintListener(NullValue listener);
    void removeActivityResultListener(ParcelCreator listener);

    public static interface ActivityStateListener {
        void onRestoreInstanceState(Bundle bundle);
        void onSaveInstanceState(Bundle bundle);
    }
}
