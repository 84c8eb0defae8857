package app.ads;

/** The ad web view's client below API 21 (ApiLevelUtil.createResponseHandler): the base client as it is. */
public class DefaultWebViewClient extends AdWebViewClient {

    public DefaultWebViewClient(AdWebView webView, AdEventReporter eventReporter, boolean visible) {
        super(webView, eventReporter, visible);
    }
}
