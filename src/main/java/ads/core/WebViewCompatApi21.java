/*
 * Implements ApiLevelUtil's hooks for API level 21. It builds WebResourceResponse objects with a
 * status code, reason phrase and headers, creates ModernWebViewClient as the response handler, and
 * returns the Material alert dialog theme as the default value. It also hands out the shared
 * CookieManager.
 */
package ads.core;

import android.annotation.TargetApi;
import android.content.Context;
import android.webkit.CookieManager;
import android.webkit.WebResourceResponse;

import java.io.InputStream;
import java.util.Map;

import app.ads.AdLog;
import app.ads.AdEventReporter;
import app.ads.AdWebView;
import app.ads.AdWebViewClient;
import sponge.ModernWebViewClient;

import ads.ServiceLocator;

@TargetApi(21)
public class WebViewCompatApi21 extends ApiLevelUtil {
  @Override
  public final WebResourceResponse createWebResourceResponse(String str, String str2, int i, String str3,
      Map map, InputStream inputStream) {
    // The six-argument WebResourceResponse constructor used here needs API 21, which the TargetApi
    // annotation declares.
    return new WebResourceResponse(str, str2, i, str3, map, inputStream);
  }

  @Override
  public final AdWebViewClient createResponseHandler(AdWebView adWebView,
      AdEventReporter webViewConfig, boolean z) {
    return new ModernWebViewClient(adWebView, webViewConfig, z);
  }

  @Override
  public final int getDefaultValue() {
    return android.R.style.Theme_Material_Dialog_Alert;
  }

  public WebViewCompatApi21() {
    super(null);
  }

  /**
   * Returns null when DebugHelper reports disabled or when getInstance throws. Such failures are
   * logged and reported to the thread pool, so callers must handle null.
   */
  @Override
  public final CookieManager getCookieManager(Context context) {
    ServiceLocator.getViewUtils();
    if (DebugHelper.isDisabled()) {
      return null;
    }
    try {
      return CookieManager.getInstance();
    } catch (Throwable e) {
      AdLog.error("Failed to obtain CookieManager.", e);
      ServiceLocator.getThreadPool().reportThrowable(e, "ApiLevelUtil.getCookieManager");
      return null;
    }
  }
}
