package app.ads;

import java.util.ArrayList;
import java.util.List;

import ads.core.MarkerInterface2;

/**
 * The JavaScript engine that a loader is still loading: pending (0), loaded (1) with its engine,
 * or failed (-1). Callbacks added before the end run when it ends, those added after at once;
 * the first end wins.
 */
public class EngineFuture {
    public final MarkerInterface2 failedCallback;
    public final List<ValueCallback3> successCallbacks = new ArrayList<>();
    public final List<EngineLoadCallback> failureCallbacks = new ArrayList<>();
    public int state;
    public Object engine;

    public EngineFuture(MarkerInterface2 failedCallback) {
        this.failedCallback = failedCallback;
    }

    public final synchronized int getState() {
        return state;
    }

    /** Ends the load with the engine; the success callbacks get it. */
    public final void setEngine(Object engine) {
        List<ValueCallback3> toCall;
        synchronized (this) {
            if (state != 0) {
                return;
            }
            this.engine = engine;
            state = 1;
            toCall = new ArrayList<>(successCallbacks);
            successCallbacks.clear();
            failureCallbacks.clear();
        }
        for (ValueCallback3 callback : toCall) {
            callback.onValue(engine);
        }
    }

    /** Ends the load without an engine; the failure callbacks are told. */
    public final void fail() {
        List<EngineLoadCallback> toCall;
        synchronized (this) {
            if (state != 0) {
                return;
            }
            state = -1;
            toCall = new ArrayList<>(failureCallbacks);
            successCallbacks.clear();
            failureCallbacks.clear();
        }
        for (EngineLoadCallback callback : toCall) {
            callback.onJavascriptError();
        }
    }

    public final void addCallbacks(ValueCallback3 onLoaded, EngineLoadCallback onFailed) {
        int now;
        synchronized (this) {
            now = state;
            if (now == 0) {
                successCallbacks.add(onLoaded);
                failureCallbacks.add(onFailed);
                return;
            }
        }
        if (now == 1) {
            onLoaded.onValue(engine);
        } else {
            onFailed.onJavascriptError();
        }
    }

    /** A future of its own for one caller, ending as this one ends. */
    public final EngineFuture getResult() {
        EngineFuture result = new EngineFuture(failedCallback);
        addCallbacks(result::setEngine, result::fail);
        return result;
    }
}
