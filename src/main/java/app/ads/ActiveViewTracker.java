/*
 * Keeps the latest visibility snapshot in one shared ActiveViewState and sends it, turned into
 * JSON, to the attached web view as the "AFMA_updateActiveView" event. onResult refreshes the
 * snapshot from each callback result and sends it again only after start has set the pending flag.
 * clearPending stops those automatic sends. The JSON is built on the caller's thread, and only the
 * web view call runs on the injected executor.
 */
package app.ads;

import java.util.concurrent.Executor;

import org.json.JSONException;
import org.json.JSONObject;
import ads.core.VerboseLog;
import app.util.Clock;

public final class ActiveViewTracker implements Callback3 {
	public final Executor executor;
	public final Fetcher jsonBuilder;
	public final Clock clock;
	public AdWebView listener;
	public boolean hidden;
	public boolean pending;
	public final ActiveViewState activeViewData;

	public ActiveViewTracker(Executor executor, Fetcher jsonBuilder, Clock clock) {
		this.pending = false;
		this.hidden = false;
		this.activeViewData = new ActiveViewState();
		this.executor = executor;
		this.jsonBuilder = jsonBuilder;
		this.clock = clock;
	}

	public final void setHidden(boolean hidden) {
		this.hidden = hidden;
	}

	@Override
	public final void onResult(CallbackResult viewTreeNode) {
		// Hidden wins over the result: with hidden true and success true, visible is stored as
		// false.
		this.activeViewData.visible = this.hidden ? false : viewTreeNode.success;
		this.activeViewData.timestamp = this.clock.currentTimeMillis();
		this.activeViewData.viewState = viewTreeNode;
		if (this.pending) {
			notifyActiveView();
		}
	}

	public final void clearPending() {
		this.pending = false;
	}

	public final void notifyActiveView() {
		try {
			final JSONObject response = this.jsonBuilder.toJson(this.activeViewData);
			// The listener is copied to a local, so the task uses the view seen at this moment
			// even if setListener swaps it before the executor runs.
			AdWebView webView = this.listener;
			if (webView != null) {
				this.executor.execute(() -> webView.onEvent("AFMA_updateActiveView", response));
			}
		}  catch (JSONException e) {
			// If building the JSON fails, the failure is logged and nothing is sent.
			VerboseLog.logVerbose("Failed to call video active view js", e);
		}
	}

	public final void setListener(AdWebView listener) {
		this.listener = listener;
	}

	public final void start() {
		// Pending is set before the first send, so every later onResult also sends.
		this.pending = true;
		notifyActiveView();
	}
}
