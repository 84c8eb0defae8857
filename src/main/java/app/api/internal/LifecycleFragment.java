/*
 * Declares what a lifecycle host provides: its activity, named LifecycleCallback storage with
 * typed lookup, and activity starts with a request code.
 */
package app.api.internal;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.api.internal.LifecycleCallback;

public interface LifecycleFragment {
    Activity getActivity();

    void addCallback(String key, LifecycleCallback callback);

    <T extends LifecycleCallback> T getCallbackOrNull(String key, Class<T> type);

    void startActivityForResult(Intent intent, int requestCode);
}
