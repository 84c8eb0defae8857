/*
 * Reports ad outcomes to a request tracker through one request object created at construction,
 * gated by the V3_ENABLED monitoring flag. flush starts the request, onStart marks it successful
 * and onStop marks it failed, and both of these hand it to the tracker. The flag is read on every
 * call, so a change takes effect at once.
 */
package app.ads;

import android.content.Context;
import ads.client.AdErrorParcel;

public final class AppStateObserver implements AdStateListener, AdLifecycleListener, AdFailureListener {
	public final Request recorder;
	public final RequestTracker listener;

	public AppStateObserver(Context context, RequestTracker listener) {
		this.listener = listener;
		// This single request is reused by every callback, so a later success or failure
		// overwrites the earlier one.
		this.recorder = AdapterFactory.createAdapter(context, 13);
	}

	@Override
	public final void flush() {
		if ((Boolean) MonitoringFlags.V3_ENABLED.getValue()) {
			this.recorder.start();
		}
	}

	/** No-op. */
	@Override
	public final void onDestroy() {}

	/** No-op. */
	@Override
	public final void onIdle() {}

	/** When the flag is set, records the request as successful. */
	@Override
	public final void onStart() {
		if ((Boolean) MonitoringFlags.V3_ENABLED.getValue()) {
			Request adActivity = this.recorder;
			adActivity.setSuccess(true);
			this.listener.track(adActivity);
		}
	}

	/** When the flag is set, records the request as failed. */
	@Override
	public final void onStop(AdErrorParcel conn) {
		if ((Boolean) MonitoringFlags.V3_ENABLED.getValue()) {
			RequestTracker recorder = this.listener;
			Request report = this.recorder;
			report.setSuccess(false);
			recorder.track(report);
		}
	}
}
