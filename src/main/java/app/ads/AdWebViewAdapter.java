/*
 * Concrete AdWebViewBase taking a Clock and, optionally, an AdWebView; the one-argument
 * constructor passes null for the view.
 */
package app.ads;

import app.util.Clock;

public final class AdWebViewAdapter extends AdWebViewBase {

	public AdWebViewAdapter(Clock base) {
		super(base, null);
	}

	public AdWebViewAdapter(Clock base, AdWebView webView) {
		super(base, webView);
	}

}
