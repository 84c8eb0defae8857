/*
 * Lets code that expects a TypedPendingResult use a BasePendingResult. The callback and the timed
 * wait both go straight through, so the result, its status and when it completes all come from the
 * wrapped object, and the wrapper holds no state besides it.
 */
package app.api.internal;

import app.api.HasStatus;
import app.api.TypedPendingResult;

import com.google.android.gms.common.api.internal.BasePendingResult;

import java.util.concurrent.TimeUnit;

/**
 * A TypedPendingResult that hands every call to the pending result it wraps.
 */
public final class TypedResultWrapper<R extends HasStatus> extends TypedPendingResult<R> {
    public final BasePendingResult<R> pendingResult;

    public TypedResultWrapper(BasePendingResult<R> pendingResult) {
        this.pendingResult = pendingResult;
    }

    @Override
    public void setResultCallback(StatusCallback statusCallback) {
        pendingResult.setResultCallback(statusCallback);
    }

    @Override
    public R await(long time, TimeUnit units) {
        return pendingResult.await(time, units);
    }
}
