/*
 * Runnable that, when run, sends its stored JSON payload to the web view as an
 * "AFMA_updateActiveView" event.
 */
package app.ads;

import org.json.JSONObject;

public final class ActiveViewUpdater implements Runnable {

	public final AdWebView webView;
	public final JSONObject payload;

	public ActiveViewUpdater(AdWebView webView, JSONObject payload) {
		this.webView = webView;
		this.payload = payload;
	}


	@Override
	public final void run() {
		webView.onEvent("AFMA_updateActiveView",payload);
	}
}
