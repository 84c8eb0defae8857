/*
 * Keeps a ConnectionTimer's collection of pending results current by removing each result once it
 * completes.
 */
package app.api.internal;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;
import app.api.PendingResult;

/**
 * Callback that removes a completed result from its ConnectionTimer.
 */
public final class RemoveResultCallback implements PendingResult.StatusCallback {

    public final ConnectionTimer owner;

    public final BasePendingResult result;

    public RemoveResultCallback(ConnectionTimer store, BasePendingResult result) {
        this.owner = store;
        this.result = result;
    }

    @Override
    public final void onComplete(Status status) {
        // The result is removed for any status, success or failure.
        ConnectionTimer.getPendingResults(this.owner).remove(this.result);
    }
}
