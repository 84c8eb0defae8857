package ad.overlay;

import com.google.android.gms.ads.internal.overlay.AdOverlay;

import app.ads.AdWebView;
import app.ads.BooleanCallback;

// Passes the callback on to the overlay's webview, if it has one
public final class OverlayVisibilityListener implements BooleanCallback
{
	public final AdOverlay overlay;
	
	public OverlayVisibilityListener(AdOverlay overlay)
	{
		this.overlay = overlay;
	}

	@Override
	public void onEnabledChanged(boolean enabled)
	{
		AdWebView web = overlay.webView;
		if(web != null)
		{
			// Any change, whichever value, stops loading. Nothing happens when the overlay has no
			// webview.
			web.stopLoading();
		}
	}
}
