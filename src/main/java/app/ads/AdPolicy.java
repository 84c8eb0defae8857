package app.ads;

/** The ad policy a web view is given (AdWebView.setAdPolicy) and an overlay controller works under. */
public final class AdPolicy {
}
