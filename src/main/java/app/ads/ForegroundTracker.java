/*
 * Singleton that watches screen broadcasts and pushes a state string to the view of every active
 * measurement session. register installs a ScreenStateReceiver for screen-off, screen-on and
 * user-present actions and publishes the current state at once. setScreenOn stores a changed
 * state; only while registered does it republish it and, if a listener is set, stop or start the
 * ActivityTracker. unregister removes the receiver and clears the registered flag, the state and
 * the listener. setContext must run before register, which uses the stored context.
 */
package app.ads;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

import java.util.Collection;

@SuppressLint("StaticFieldLeak")
public final class ForegroundTracker {
	public Context appContext;
	public BroadcastReceiver receiver;
	public StateListener listener;
	public boolean registered;
	public boolean screenOn;

	public static ForegroundTracker getInstance() {
		return INSTANCE;
	}

	/**
	 * Stores the new state; when registered, publishes it to the sessions and stops or starts the activity tracker.
	 */
	public static void setScreenOn(ForegroundTracker tracker, boolean on) {
		// Calls with an unchanged value return here, so sessions and the tracker hear only
		// changes.
		if (tracker.screenOn != on) {
			tracker.screenOn = on;

			if (!tracker.registered) {
				return;
			}

			tracker.notifyListeners();
			if (tracker.listener != null) {
				// isScreenOff returns the same flag, so true stops the ActivityTracker and false
				// starts it.
				if (tracker.isScreenOff()) {
					ActivityTracker.getInstance().stop();
				} else {
					ActivityTracker.getInstance().start();
				}
			}
		}
	}

	public final void register() {
		this.receiver = new ScreenStateReceiver(this);
		IntentFilter filter = new IntentFilter();
		filter.addAction("android.intent.action.SCREEN_OFF");
		filter.addAction("android.intent.action.SCREEN_ON");
		filter.addAction("android.intent.action.USER_PRESENT");
		this.appContext.registerReceiver(this.receiver, filter);
		this.registered = true;

		this.notifyListeners();
	}

	public final void notifyListeners() {
		boolean on = this.screenOn;
		for (MeasurementSession renderingEnvironment : (Collection<MeasurementSession>) SessionRegistry.getInstance().getActiveSessions()) {
			SessionPublisher state = renderingEnvironment.getPublisher();
			if (state.hasView()) {
				// True sends "backgrounded" and false sends "foregrounded". Sessions without a
				// view are skipped.
				String value = (true != on) ? "foregrounded" : "backgrounded";
				ScriptBridge.getInstance().callMethod(state.getView(), "setState", value);
			}
		}
	}

	public final void setListener(StateListener listener) {
		this.listener = listener;
	}

	public final void setContext(Context context) {
		// Only the application context is kept, so the static singleton never holds the caller's
		// own context.
		this.appContext = context.getApplicationContext();
	}

	public final boolean isScreenOff() {
		return this.screenOn;
	}

	public static final ForegroundTracker INSTANCE = new ForegroundTracker();

	public final void unregister() {
		// Without a stored receiver, unregisterReceiver is not called, so unregistering before
		// register or a second time does nothing there.
		if (this.appContext != null && this.receiver != null) {
			this.appContext.unregisterReceiver(this.receiver);
			this.receiver = null;
		}
		this.registered = false;
		this.screenOn = false;
		this.listener = null;
	}
}
