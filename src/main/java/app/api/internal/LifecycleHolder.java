/*
 * Wraps a non-null activity and answers whether it is a FragmentActivity, with unchecked casts to
 * either type.
 */
package app.api.internal;

import android.app.Activity;
import androidx.fragment.app.FragmentActivity;
import app.common.Preconditions;

public class LifecycleHolder {
    /**
     * Only the constructor sets it, always from an Activity, so isActivity is true for every
     * holder.
     */
    public final Object host;

    public LifecycleHolder(Activity activity) {
        Preconditions.checkNotNull(activity, "Activity must not be null");

        host = activity;
    }

    public final boolean isFragment() {
        Object act = host;
        if (act instanceof FragmentActivity) {
            return true;
        } else {
            return false;
        }
    }

    public final Activity getActivity() {
        return (Activity)host;
    }

    public final boolean isActivity() {
        Object act = host;
        if (act instanceof Activity) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * The cast throws ClassCastException unless isFragment is true, so that check should come
     * first.
     */
    public final FragmentActivity getFragment() {
        return (FragmentActivity)host;
    }
}
