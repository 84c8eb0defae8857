/*
 * Runs Runnables on its own background looper thread; each posting helper goes through one Handler
 * built lazily from that thread's Looper.
 */
package app.analytics;

import android.os.Handler;
import android.os.HandlerThread;

public class ActionThread extends HandlerThread {

	public Handler handler;

	public ActionThread(String name) {
		super(name);
	}

	public void postFront(Runnable action) {
		getHandler().postAtFrontOfQueue(action);
	}

	// The handler is created lazily on first use.
	public final synchronized void ensureHandler() {
		if (handler == null)
			handler = new Handler(getLooper());
	}

	public void post2(Runnable run) {
		getHandler().post(run);
	}

	public void postDelayed2(Runnable run, int delay) {
		getHandler().postDelayed(run, delay);
	}

	/**
	 * Start the thread before posting, because getLooper() returns null until the thread is alive.
	 */
	public Handler getHandler() {
		ensureHandler();
		return handler;
	}
}
