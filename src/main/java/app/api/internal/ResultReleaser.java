/*
 * Holder that keeps a BasePendingResult and releases that result when the garbage collector
 * finalizes the holder.
 */
package app.api.internal;

import com.google.android.gms.common.api.internal.BasePendingResult;

public final class ResultReleaser {
    public final BasePendingResult result;

    /**
     * The token argument is not stored; only the pending result is kept.
     */
    public ResultReleaser(BasePendingResult pendingResult, BlankMarker token) {
        this.result = pendingResult;
    }

    // releases the held result once this holder is collected
    @Override
    public final void finalize() throws Throwable {
        // releaseResult receives whatever extractResult pulls out of the held pending result.
        BasePendingResult.releaseResult(BasePendingResult.extractResult(this.result));
        super.finalize();
    }
}
