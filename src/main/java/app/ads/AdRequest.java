package app.ads;

/** The ad request a web view is bound to with its response (AdWebView.bindListeners). */
public final class AdRequest {
}
