/*
 * Rewrites ad click and impression URLs by adding an event id and two stored app values as query
 * parameters, and logs a matching click or impression event when it does. maybeRewriteUrl and
 * rewriteUri get the id from the service locator's text encoder. They then either swap it in for a
 * configured placeholder or add it through appendQueryParam, after appendStoredParams has added
 * the stored values. appendQueryParam keeps an adurl parameter last by inserting new pairs ahead
 * of it.
 */
package app.ads;

import ads.ServiceLocator;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import ads.client.AdServiceRegistry;

public final class AdUrlHelper {

    /** Appends the stored params to the url. */
    public static String appendStoredParams(String url, Context context) {
        // Both values come from the text encoder for this context, and an empty value means its
        // parameter is not added.
        String clickParam =
                ServiceLocator.getTextEncoder().getGmpAppId(context);
        String impressionParam =
                ServiceLocator.getTextEncoder().getAppIdOrigin(context);
        if (!url.contains("") && !TextUtils.isEmpty(clickParam)) {
            url = appendQueryParam(url, "", clickParam).toString();
        }
        if (!url.contains("") && !TextUtils.isEmpty(impressionParam)) {
            url = appendQueryParam(url, "", impressionParam).toString();
        }
        return url;
    }

    /**
     * Inserts the query param in front of the adurl param if there is one, otherwise appends it.
     */
    public static Uri appendQueryParam(String url, String key, String value) {
        // Tries &adurl first and falls back to ?adurl, so an adurl that is the first query
        // parameter is still found.
        int adurlIndex = url.indexOf("&adurl");
        if (adurlIndex == -1) {
            adurlIndex = url.indexOf("?adurl");
        }
        if (adurlIndex != -1) {
            // Steps past the & or ? so the new pair lands right after it. Example: for
            // a?x=1&adurl=b with key k and value v, the index 5 becomes 6, and the result is
            // a?x=1&k=v&adurl=b. Here key and value are inserted as given, without the encoding
            // appendQueryParameter applies below.
            adurlIndex = adurlIndex + 1;
            StringBuilder builder = new StringBuilder(url.substring(0, adurlIndex));
            builder.append(key);
            builder.append("=");
            builder.append(value);
            builder.append("&");
            builder.append(url.substring(adurlIndex));
            return Uri.parse(builder.toString());
        }
        return Uri.parse(url).buildUpon().appendQueryParameter(key, value).build();
    }

    public static String maybeRewriteUrl(String url, Context context, boolean reportSignals) {
        // When the require-signal flag is on, a caller that does not report signals gets its url
        // back unchanged.
        if (((Boolean)
                        AdServiceRegistry.getInstance().get(FeatureFlags3.requireSignalForRewrite))
                && !reportSignals) {
            return url;
        }
        // The url is also returned as given when the encoder feature is off for this context, when
        // the url is empty, or when no event id is produced.
        if (!ServiceLocator.getTextEncoder().isFirebaseEnabled(context)
                || TextUtils.isEmpty(url)) {
            return url;
        }
        String param = ServiceLocator.getTextEncoder().generateEventId(context);
        if (param == null) {
            return url;
        }

        String originalClickUrl = (String)
                AdServiceRegistry.getInstance().get(FeatureFlags3.clickUrlPlaceholder);
        // If the replace flag is on and the url holds the configured placeholder, the event id
        // replaces the placeholder instead of being added as a new parameter.
        boolean disableClickRewrite =
                ((Boolean)
                                        AdServiceRegistry.getInstance().get(FeatureFlags3.replaceClickUrlPlaceholder))
                                && url.contains(originalClickUrl);
        if (disableClickRewrite) {
            // The click check runs first, so a url matching both tests counts as a click. A url
            // matching neither passes through unrewritten and no event is logged.
            if (ServiceLocator.getViewUtils().isClickUrl(url)) {
                ServiceLocator.getTextEncoder().logClickEvent(context, param);
                url = appendStoredParams(url, context).replace(originalClickUrl, param);
            } else if (ServiceLocator.getViewUtils().isImpressionUrl(url)) {
                ServiceLocator.getTextEncoder().logImpressionEvent(context, param);
                url = appendStoredParams(url, context).replace(originalClickUrl, param);
            }
        } else if (!url.contains("")) {
            if (ServiceLocator.getViewUtils().isClickUrl(url)) {
                ServiceLocator.getTextEncoder().logClickEvent(context, param);
                url =
                        appendQueryParam(appendStoredParams(url, context), "", param)
                                .toString();
            } else if (ServiceLocator.getViewUtils().isImpressionUrl(url)) {
                ServiceLocator.getTextEncoder().logImpressionEvent(context, param);
                url =
                        appendQueryParam(appendStoredParams(url, context), "", param)
                                .toString();
            }
        }
        return url;
    }

    /**
     * A click-only variant for a parsed Uri: it has no signal-flag check and no click or
     * impression test, and each rewrite branch logs a click event.
     */
    public static String rewriteUri(Uri uriParams, Context context) {
        boolean pseudoTextEnabled =
                ServiceLocator.getTextEncoder().isFirebaseEnabled(context);
        if (!pseudoTextEnabled) {
            return uriParams.toString();
        }
        String param = ServiceLocator.getTextEncoder().generateEventId(context);
        if (param == null) {
            return uriParams.toString();
        }

        final String originalClickUrl = (String)
                AdServiceRegistry.getInstance().get(FeatureFlags3.clickUrlPlaceholder);
        String url = uriParams.toString();
        boolean disableClickRewrite =
                ((Boolean)
                                        AdServiceRegistry.getInstance().get(FeatureFlags3.replaceClickUrlPlaceholder))
                                .booleanValue()
                        && url.contains(originalClickUrl);
        if (disableClickRewrite) {
            ServiceLocator.getTextEncoder().logClickEvent(context, param);
            url = appendStoredParams(url, context).replace(originalClickUrl, param);
        } else if (TextUtils.isEmpty(uriParams.getQueryParameter(""))) {
            String encryptedUrl =
                    appendQueryParam(appendStoredParams(url, context), "", param)
                            .toString();
            ServiceLocator.getTextEncoder().logClickEvent(context, param);
            return encryptedUrl;
        }
        return url;
    }
}
