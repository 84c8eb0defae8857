/*
 * Runs one LoadJob on a background executor and reports the outcome on the Handler's looper thread
 * through LoadJobCallback. scheduleLoad makes this the loader's current task and either starts at
 * once or posts message 0 to start after a delay. run executes the job on the worker thread and
 * posts 2 for completion, 3 for an IOException or 4 for an Error. handleMessage clears the current
 * task and calls the callback, and on errors it may reschedule with a growing delay. cancel and
 * the canceled flag suppress later callbacks.
 */
package app.ads;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.util.Log;

import java.io.IOException;

@SuppressLint({"HandlerLeak"})
public final class LoadTask extends Handler implements Runnable {
    public final LoadJob loadable;
    public final LoadJobCallback callback;
    public final int minRetryCount;
    public final long startTimeMs;
    public IOException loadError;
    // loadError and errorCount feed maybeThrowError and the retry delay.
    public int errorCount;
    // These fields are volatile because they are written on the worker thread and read by cancel
    // on the looper thread, and the other way round.
    public volatile Thread loadingThread;
    public volatile boolean canceled;
    public final TaskLoader loader;

    public LoadTask(TaskLoader loader, Looper looper, LoadJob loadable, LoadJobCallback callback,
                    int minRetryCount, long startTimeMs) {
        super(looper);
        this.loader = loader;
        this.loadable = loadable;
        this.callback = callback;
        this.minRetryCount = minRetryCount;
        this.startTimeMs = startTimeMs;
    }

    public final void startLoading() {
        this.loadError = null;
        // Executes the loader's current task, which scheduleLoad has set to this one.
        TaskLoader.getExecutor(this.loader).execute(TaskLoader.getCurrentTask(this.loader));
    }

    // If the delayed start message is still pending, the job never started: the message is
    // removed, and when not released, message 1 is posted so the handler reports the cancellation.
    // Otherwise the job may be running, so it is told to cancel and its thread is interrupted.
    // When released, later messages are ignored and the callback fires at once with true.
    public final void cancel(boolean released) {
        this.canceled = released;
        this.loadError = null;
        if (hasMessages(0)) {
            removeMessages(0);
            if (!released) {
                sendEmptyMessage(1);
            }
        } else {
            this.loadable.cancelLoad();
            if (this.loadingThread != null) {
                this.loadingThread.interrupt();
            }
        }
        if (released) {
            TaskLoader.setCurrentTask(this.loader, null);
            long nowMs = SystemClock.elapsedRealtime();
            this.callback.onLoadCanceled(this.loadable, nowMs, nowMs - startTimeMs, true);
        }
    }

    public final void scheduleLoad(long delayMs) {
        // Only one task may be current per loader at a time.
        Checks.checkState(TaskLoader.getCurrentTask(this.loader) == null);
        TaskLoader.setCurrentTask(this.loader, this);
        if (delayMs > 0) {
            sendEmptyMessageDelayed(0, delayMs);
            return;
        }
        startLoading();
    }

    @Override
    public final void handleMessage(Message msg) {
        // Once released, every later message is dropped.
        if (canceled) {
            return;
        }
        if (msg.what == 0) {
            startLoading();
            return;
        }
        if (msg.what == 4) {
            // An Error from the worker is rethrown on the looper thread so it is not lost there.
            throw (Error) msg.obj;
        }
        // The current task is cleared before the callbacks, so a callback or the retry below can
        // call scheduleLoad without failing its state check.
        TaskLoader.setCurrentTask(this.loader, null);
        long nowMs = SystemClock.elapsedRealtime();
        long durationMs = nowMs - startTimeMs;
        // A job cancelled mid-load is reported as cancelled even when it posted completion.
        if (this.loadable.isLoadCanceled()) {
            this.callback.onLoadCanceled(this.loadable, nowMs, durationMs, false);
            return;
        }
        switch (msg.what) {
            case 1:
                this.callback.onLoadCanceled(this.loadable, nowMs, durationMs, false);
                break;
            case 2:
                this.callback.onLoadCompleted(this.loadable, nowMs, durationMs);
                break;
            case 3:
                IOException exception = (IOException) msg.obj;
                this.loadError = exception;
                int result = this.callback.onLoadError(this.loadable, nowMs, durationMs, exception);
                // Callback result 3 stores a fatal error on the loader and 2 stops here. Result 1
                // resets the count to 1 and any other value increments it. The delay is
                // min((errorCount - 1) * 1000, 5000): the first error retries immediately, the
                // third after 2000 ms, and the seventh and later after 5000 ms.
                if (result == 3) {
                    TaskLoader.setFatalError(this.loader, this.loadError);
                } else if (result != 2) {
                    this.errorCount = result == 1 ? 1 : this.errorCount + 1;
                    scheduleLoad(Math.min((this.errorCount - 1) * 1000, 5000));
                }
                break;
        }
    }

    @Override
    public final void run() {
        try {
            this.loadingThread = Thread.currentThread();
            if (!this.loadable.isLoadCanceled()) {
                // The trace section is closed on both the normal and the exceptional path.
                TraceUtil.beginSection("load:" + this.loadable.getClass().getSimpleName());
                try {
                    this.loadable.load();
                    TraceUtil.endSection();
                } catch (Throwable th) {
                    TraceUtil.endSection();
                    throw th;
                }
            }
            if (!this.canceled) {
                sendEmptyMessage(2);
            }
        } catch (IOException e) {
            if (!this.canceled) {
                obtainMessage(3, e).sendToTarget();
            }
        } catch (InterruptedException e) {
            // An interrupt is expected only from cancel, so the job must already be marked
            // cancelled. Posting 2 lets handleMessage report it as a cancellation.
            Checks.checkState(this.loadable.isLoadCanceled());
            if (!this.canceled) {
                sendEmptyMessage(2);
            }
        } catch (Exception e) {
            Log.e("LoadTask", "Unexpected exception loading stream", e);
            if (!this.canceled) {
                obtainMessage(3, new UnexpectedLoadException(e)).sendToTarget();
            }
        } catch (OutOfMemoryError e) {
            Log.e("LoadTask", "OutOfMemory error loading stream", e);
            if (!this.canceled) {
                obtainMessage(3, new UnexpectedLoadException(e)).sendToTarget();
            }
        } catch (Error e) {
            Log.e("LoadTask", "Unexpected error loading stream", e);
            if (!this.canceled) {
                obtainMessage(4, e).sendToTarget();
            }
            // The Error is also rethrown on the worker after being posted.
            throw e;
        }
    }

    public final void maybeThrowError(int minRetryCount) {
        // The stored IOException is thrown only after more consecutive errors than minRetryCount,
        // for example the fourth when minRetryCount is 3.
        if (this.loadError != null && this.errorCount > minRetryCount) {
            throw LoadTask.<RuntimeException>rethrowUnchecked(this.loadError);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so the compiler requires no throws
        // clause. The cast is erased at run time, so the original checked exception propagates
        // unchanged.
        throw (T) thrown;
    }
}
