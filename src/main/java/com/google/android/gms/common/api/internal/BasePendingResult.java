package com.google.android.gms.common.api.internal;

import android.util.Log;

import app.api.GoogleApiClient;
import app.api.HasStatus;
import app.api.PendingResult;
import app.api.Releasable;
import app.api.internal.ResultReleaser;
import app.common.Preconditions;

import com.google.android.gms.common.api.Status;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * A PendingResult that is completed once through setResult. Status callbacks registered before
 * then run on completion, later ones at once. The result can be taken out once.
 */
public abstract class BasePendingResult<R extends HasStatus> extends PendingResult<R> {
    public final Object lock = new Object();
    public final CountDownLatch latch = new CountDownLatch(1);
    public final ArrayList<PendingResult.StatusCallback> statusCallbacks = new ArrayList<>();
    public final WeakReference<GoogleApiClient> apiClient;
    public R result;
    public Status status;
    public boolean consumed;
    /** Releases a releasable result that is collected without being taken out. */
    public ResultReleaser releaser;

    public BasePendingResult(GoogleApiClient apiClient) {
        this.apiClient = new WeakReference<>(apiClient);
    }

    /**
     * The result that stands for a failure with the given status.
     */
    public abstract R createFailedResult(Status status);

    public final boolean isReady() {
        return latch.getCount() == 0;
    }

    /**
     * A result set after completion is released and dropped.
     */
    public final void setResult(R result) {
        synchronized (lock) {
            if (isReady()) {
                releaseResult(result);
                return;
            }
            this.result = result;
            this.status = result.getStatus();
            if (result instanceof Releasable) {
                releaser = new ResultReleaser(this, null);
            }
            latch.countDown();
            for (PendingResult.StatusCallback callback : statusCallbacks) {
                callback.onComplete(status);
            }
            statusCallbacks.clear();
        }
    }

    public final void forceFailureUnlessReady(Status status) {
        synchronized (lock) {
            if (!isReady()) {
                setResult(createFailedResult(status));
            }
        }
    }

    @Override
    public final void setResultCallback(PendingResult.StatusCallback statusCallback) {
        synchronized (lock) {
            if (isReady()) {
                statusCallback.onComplete(status);
            } else {
                statusCallbacks.add(statusCallback);
            }
        }
    }

    /**
     * Waits for the result on a worker thread; past the time the result is a failure with status
     * 14 (timeout), and an interrupt gives status 15.
     */
    @Override
    public final R await(long time, TimeUnit units) {
        if (time > 0) {
            Preconditions.checkNotMainThread("await must not be called on the UI thread when time is greater than zero.");
        }
        try {
            if (!latch.await(time, units)) {
                forceFailureUnlessReady(new Status(14));
            }
        } catch (InterruptedException e) {
            forceFailureUnlessReady(new Status(15));
        }
        return extractResult(this);
    }

    public static <R extends HasStatus> R extractResult(BasePendingResult<R> pendingResult) {
        synchronized (pendingResult.lock) {
            Preconditions.checkStateMessage(!pendingResult.consumed, "Result has already been consumed.");
            Preconditions.checkStateMessage(pendingResult.isReady(), "Result is not ready.");
            R result = pendingResult.result;
            pendingResult.result = null;
            pendingResult.consumed = true;
            return result;
        }
    }

    public static void releaseResult(HasStatus result) {
        if (result instanceof Releasable) {
            try {
                ((Releasable) result).release();
            } catch (RuntimeException e) {
                Log.w("BasePendingResult", "Unable to release " + result, e);
            }
        }
    }
}
