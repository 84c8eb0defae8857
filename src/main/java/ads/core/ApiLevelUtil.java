/*
 * Base of a chain of per-API-level helpers. forApiLevel picks the most specific subclass for a
 * level, and the defaults here serve levels below 21. Most methods are no-ops or return fixed
 * values that subclasses may override. The telephony and cookie accessors call Android services
 * directly.
 */
package ads.core;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.telephony.TelephonyManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebResourceResponse;

import java.io.InputStream;
import java.util.Map;

import app.ads.AdLog;
import app.ads.AdEventReporter;
import app.ads.AdWebView;
import app.ads.AdWebViewClient;
import app.ads.DefaultWebViewClient;
import ads.ServiceLocator;

/**
 * Provides access to APIs introduced in different API levels in a backward-compatible way.
 * Use {@link #forApiLevel(int)} to obtain the implementation for a given API level.
 */
@TargetApi(19)
public class ApiLevelUtil {

  /**
   * Checks run from the highest level down, so the first threshold met wins. For example, 29 fails
   * the check for 30 but passes the one for 28 and gets ApiLevel28Util, while 20 falls through to
   * this base class.
   */
  public static ApiLevelUtil forApiLevel(int apiLevel) {
    if (apiLevel >= 30) {
      return new AdIdOverrideHelper();
    }

    if (apiLevel >= 28) {
      return new ApiLevel28Util();
    }

    if (apiLevel >= 26) {
      return new ApiLevel26Util();
    }

    if (apiLevel >= 24) {
      return new ApiLevel24Util();
    }

    if (apiLevel >= 21) {
      return new WebViewCompatApi21();
    }

    return new ApiLevelUtil();
  }

  public AdWebViewClient createResponseHandler(AdWebView webView, AdEventReporter info, boolean flag) {
    return new DefaultWebViewClient(webView, info, flag);
  }


  public ApiLevelUtil() {
  }

  /**
   * Ignores its marker argument and behaves the same as the no-argument constructor.
   */
  public ApiLevelUtil(ApiLevelUtilMarker marker) {
  }

  public int getNetworkType2(Context context) {
    // Casts the service without a check, so the context must return a TelephonyManager for
    // TELEPHONY_SERVICE.
    return ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getNetworkType();
  }

  public void initActivity(Activity activity) {
    // do nothing by default
  }

  public int getDefaultValue() {
    return 1;
  }

  public int getErrorCode(Context context, TelephonyManager telephonyManager) {
    return 1001;
  }

  public WebResourceResponse createWebResourceResponse(String mimeType, String encoding,
      int statusCode, String reasonPhrase, Map responseHeaders,
      InputStream data) {
    // The base version uses the three-argument constructor, so statusCode, reasonPhrase and
    // responseHeaders are dropped here.
    return new WebResourceResponse(mimeType, encoding, data);
  }

  public void initContext(Context context) {
    // do nothing by default
  }

  public boolean isConfigChangeHandled(Activity activity, Configuration config) {
    return false;
  }

  /**
   * Returns a global {@link CookieManager} instance.
   *
   * @return the {@link CookieManager} instance or null if unable to obtain the instance.
   */
  public CookieManager getCookieManager(Context context) {
    ServiceLocator.getViewUtils();

    // Returns null before touching any cookie API when DebugHelper reports that it is disabled.
    if (DebugHelper.isDisabled()) {
      return null;
    }
    CookieManager cookieManager = null;
    try {
      // The sync manager is created before CookieManager.getInstance. Any Throwable from either
      // call is logged and reported, and the method then returns null.
      CookieSyncManager.createInstance(context);
      cookieManager = CookieManager.getInstance();
    } catch (Throwable th) {
      AdLog.warn("Failed to obtain CookieManager.", th);
      ServiceLocator.getThreadPool().logCsiError(th, "ApiLevelUtil.getCookieManager");
    }
    return cookieManager;
  }
}
