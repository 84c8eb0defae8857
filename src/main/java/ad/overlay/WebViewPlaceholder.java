package ad.overlay;

import android.content.Context;
import android.view.ViewGroup;
import android.view.ViewParent;

import app.ads.AdWebView;

/**
 * A placeholder class used to hold onto the details about a WebView advertisement.
 * Namely, the index it held within the parent view and the layout parameters.
 * 
 */
public final class WebViewPlaceholder
{
	//Where the webview sat before it was removed from its parent view.
	public final int index;
	public final Context context;
	public final ViewGroup parent;
	public final ViewGroup.LayoutParams layoutParams;
	
	/**
	 * Constructor for the WebView placeholder. Records the webview's place in
	 * its parent and then removes it from that parent.
	 * @param webView The webview to take out of its parent.
	 * @throws OverlayException If the parent of the webview cannot be retrieved
	 */
	public WebViewPlaceholder(AdWebView webView)
		throws OverlayException
	{
		layoutParams = webView.getLayoutParams();
		
		ViewParent webParent = webView.getParent();
		context = webView.getApplicationContext();
		
		// This throws before anything is removed, so on failure the webview stays attached and
		// unmuted.
		if(webParent == null || !(webParent instanceof ViewGroup))
		{
			throw new OverlayException("Could not get the parent of the " +
			                           "WebView for an overlay.");
		}
		
		parent = (ViewGroup)webParent;
		// The index must be read before removeView, because afterwards the view is no longer a
		// child and indexOfChild returns -1.
		index = parent.indexOfChild(webView.getView());
		parent.removeView(webView.getView());		
		
		// Muted only after it has been taken out of its parent.
		webView.setMuted(true);
	}
}
