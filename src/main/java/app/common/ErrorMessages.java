/*
 * Turns connection error codes into user-facing strings: titles, message bodies, button labels and
 * a notification channel name. Some text comes from this app's own resources, while other text is
 * looked up by name in the resources of the com.google.android.gms package through
 * getStringResource. That lookup caches results per locale in a shared map and synchronizes on
 * that map. getFormattedString fills the app name from getAppName into a looked-up template.
 * getErrorMessage and getErrorNotificationTitle add handling for codes 6 and 19, and for null
 * titles, on top of getErrorString and getErrorTitle.
 */
package app.common;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.Log;

import androidx.collection.SimpleArrayMap;
import androidx.core.os.ConfigurationCompat;

import app.util.DeviceType;
import app.wrappers.PackageManagers;

import com.google.android.gms.base.R;

import zenririx.PlayServicesUtil;

import java.util.Locale;

public final class ErrorMessages {
    /**
     * Maps resource names to strings for getStringResource and holds entries for one locale at a
     * time. It is also the lock object for the lookup.
     */
    public static final SimpleArrayMap<String, String> cache = new SimpleArrayMap<>();
    /**
     * Records the locale the cache contents belong to. It is null until the first lookup, so the
     * first call always clears the empty cache and records the current locale.
     */
    public static Locale cachedLocale;

    /**
     * Picks a message body for a code and inserts the app name where the template takes one. Codes
     * 1, 2, 3, 9 and 18 use local resources; 5, 7, 16, 17 and 20 go through getFormattedString;
     * every other code gets the unknown-issue text. For example, code 7 yields the network-error
     * template formatted with the app name.
     */
    public static String getErrorString(Context ctx, int code) {
        Resources resources = ctx.getResources();
        String appName = getAppName(ctx);
        if (code == 1) {
            return resources.getString(R.string.common_google_play_services_install_text, appName);
        }
        if (code == 2) {
            // Wearables get a separate update text that takes no app name.
            if (DeviceType.isWearable(ctx)) {
                return resources.getString(R.string.common_google_play_services_wear_update_text);
            }
            return resources.getString(R.string.common_google_play_services_update_text, appName);
        } else if (code == 3) {
            return resources.getString(R.string.common_google_play_services_enable_text, appName);
        } else {
            // In these nested checks, code 5 falls through to the invalid-account text at the
            // bottom and code 7 to the network-error text. All other codes continue into the
            // checks inside.
            if (code != 5) {
                if (code != 7) {
                    if (code == 9) {
                        return resources.getString(R.string.common_google_play_services_unsupported_text, appName);
                    }
                    if (code == 20) {
                        return getFormattedString(ctx, "common_google_play_services_restricted_profile_text", appName);
                    }
                    switch (code) {
                        case 16:
                            return getFormattedString(ctx, "common_google_play_services_api_unavailable_text", appName);
                        case 17:
                            return getFormattedString(ctx, "common_google_play_services_sign_in_failed_text", appName);
                        case 18:
                            return resources.getString(R.string.common_google_play_services_updating_text, appName);
                        default:
                            return resources.getString(com.google.android.gms.common.R.string.common_google_play_services_unknown_issue, appName);
                    }
                }
                return getFormattedString(ctx, "common_google_play_services_network_error_text", appName);
            }
            return getFormattedString(ctx, "common_google_play_services_invalid_account_text", appName);
        }
    }

    /**
     * Returns a string from the com.google.android.gms package by resource name. It returns null
     * when that package's resources are unavailable, when the name is unknown there, or when the
     * value is empty. Only non-empty results are cached, so a failed lookup is tried again on the
     * next call.
     */
    public static String getStringResource(Context ctx, String name) {
        SimpleArrayMap<String, String> simpleCache = cache;
        synchronized (simpleCache) {
            Configuration config = ctx.getResources().getConfiguration();
            // Only the first locale of the configuration serves as the cache key. When the locale
            // changes, every cached string is dropped so no text in the old language is returned.
            Locale locale = ConfigurationCompat.getLocales(config).get(0);
            if (!locale.equals(cachedLocale)) {
                simpleCache.clear();
                cachedLocale = locale;
            }
            String cachedString = simpleCache.get(name);
            if (cachedString != null) {
                return cachedString;
            }
            Resources remoteRes = PlayServicesUtil.getGmsResources(ctx);
            if (remoteRes == null) {
                return null;
            }
            // An identifier of 0 means no string with this name exists in that package.
            int resId = remoteRes.getIdentifier(name, "string", "com.google.android.gms");
            if (resId == 0) {
                String value = "GoogleApiAvailability";
                Log.w(value, name.length() != 0 ? "Missing resource: ".concat(name) : new String("Missing resource: "));
                return null;
            }
            String resStr = remoteRes.getString(resId);
            if (TextUtils.isEmpty(resStr)) {
                Log.w("GoogleApiAvailability", name.length() != 0 ? "Got empty resource: ".concat(name) : new String("Got empty resource: "));
                return null;
            }
            simpleCache.put(name, resStr);
            return resStr;
        }
    }

    /**
     * Looks up a template by name and fills its format placeholder with fillInString, formatting
     * in the configuration's locale. If the lookup returns null, the local unknown-issue text is
     * used as the template instead.
     */
    public static String getFormattedString(Context ctx, String name, String fillInString) {
        Resources resources = ctx.getResources();
        String str = getStringResource(ctx, name);
        if (str == null) {
            str = resources.getString(com.google.android.gms.common.R.string.common_google_play_services_unknown_issue);
        }
        return String.format(resources.getConfiguration().locale, str, fillInString);
    }

    /**
     * Returns the app's label from the package manager. If that lookup throws
     * NameNotFoundException or NullPointerException, it falls back to ApplicationInfo.name, and to
     * the package name when that is empty or null.
     */
    public static String getAppName(Context ctx) {
        String packageName = ctx.getPackageName();
        try {
            return PackageManagers.get(ctx).getApplicationLabel(packageName).toString();
        } catch (PackageManager.NameNotFoundException | NullPointerException unused) {
            String name = ctx.getApplicationInfo().name;
            return !TextUtils.isEmpty(name) ? name : packageName;
        }
    }

    /**
     * Returns a title for an error code, or null when the code has none; most codes that the user
     * cannot fix also log a developer-facing explanation. Codes 1 to 3 use local strings. Codes 5,
     * 7, 17 and 20 fetch remote titles and can still return null if that lookup fails.
     */
    public static String getErrorTitle(Context context, int errorCode) {
        switch (errorCode) {
            case 1:
                return context.getResources().getString(R.string.common_google_play_services_install_title);
            case 2:
                return context.getResources().getString(R.string.common_google_play_services_update_title);
            case 3:
                return context.getResources().getString(R.string.common_google_play_services_enable_title);
            case 4:
            case 6:
            case 18:
                return null;
            case 5:
                Log.e("GoogleApiAvailability", "An invalid account was specified when connecting. Please provide a valid account.");
                return getStringResource(context, "common_google_play_services_invalid_account_title");
            case 7:
                Log.e("GoogleApiAvailability", "Network error occurred. Please retry request later.");
                return getStringResource(context, "common_google_play_services_network_error_title");
            case 8:
                Log.e("GoogleApiAvailability", "Internal error occurred. Please see logs for detailed information");
                return null;
            case 9:
                Log.e("GoogleApiAvailability", "Google Play services is invalid. Cannot recover.");
                return null;
            case 10:
                Log.e("GoogleApiAvailability", "Developer error occurred. Please see logs for detailed information");
                return null;
            case 11:
                Log.e("GoogleApiAvailability", "The application is not licensed to the user.");
                return null;
            case 16:
                Log.e("GoogleApiAvailability", "One of the API components you attempted to connect to is not available.");
                return null;
            case 17:
                Log.e("GoogleApiAvailability", "The specified account could not be signed in.");
                return getStringResource(context, "common_google_play_services_sign_in_failed_title");
            case 20:
                Log.e("GoogleApiAvailability", "The current user profile is restricted and could not use authenticated features.");
                return getStringResource(context, "common_google_play_services_restricted_profile_title");
            default:
                // Unknown codes are logged with their numeric value and get no title.
                StringBuilder sb = new StringBuilder(33);
                sb.append("Unexpected error code ");
                sb.append(errorCode);
                Log.e("GoogleApiAvailability", sb.toString());
                return null;
        }
    }

    /**
     * Install, update and enable (codes 1 to 3) have their own labels; every other code uses the
     * platform OK label.
     */
    public static String getErrorButtonText(Context ctx, int errorCode) {
        Resources resources = ctx.getResources();
        switch (errorCode) {
            case 1:
                return resources.getString(R.string.common_google_play_services_install_button);
            case 2:
                return resources.getString(R.string.common_google_play_services_update_button);
            case 3:
                return resources.getString(R.string.common_google_play_services_enable_button);
            default:
                return resources.getString(android.R.string.ok);
        }
    }

    /**
     * Code 6 gets a resolution-required title looked up remotely. A null title from either path is
     * replaced by the local notification ticker text, so callers get that text instead of null.
     */
    public static String getErrorNotificationTitle(Context ctx, int errorCode) {
        String errTitle;
        if (errorCode == 6) {
            errTitle = getStringResource(ctx, "common_google_play_services_resolution_required_title");
        } else {
            errTitle = getErrorTitle(ctx, errorCode);
        }
        if (errTitle == null) {
            return ctx.getResources().getString(R.string.common_google_play_services_notification_ticker);
        }
        return errTitle;
    }

    /**
     * Codes 6 and 19 share the resolution-required text with the app name filled in; all other
     * codes go to getErrorString.
     */
    public static String getErrorMessage(Context context, int errorCode) {
        if (errorCode == 6 || errorCode == 19) {
            return getFormattedString(context, "common_google_play_services_resolution_required_text", getAppName(context));
        }
        return getErrorString(context, errorCode);
    }

    public static String getChannelName(Context context) {
        return context.getResources().getString(R.string.common_google_play_services_notification_channel_name);
    }
}
