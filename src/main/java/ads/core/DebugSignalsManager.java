/*
 * Talks to the debug-signal endpoints. buildDebugUrl tags every request URL with a per-install
 * linked device id kept in internal storage, plus the ad slot and SDK version. checkDebugMode and
 * fetchInAppPreviewStatus fetch a JSON reply synchronously and turn it into the debug-mode flag.
 * setDebugModeOn passes that flag on to the CSI sink and the menu controller when the
 * DEBUG_ENABLED flag is on. sendDebugSignal and sendDebugData send signals without reading any
 * reply. The flags, the gct value and the device id are read and written under lock.
 */
package ads.core;

import ads.ServiceLocator;
import ads.client.AdServiceRegistry;
import app.util.StreamUtils;

import app.ads.AdLog;
import sponge.DebugMenuController;
import app.ads.FeatureFlags3;
import sponge.MenuType;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.json.JSONException;
import org.json.JSONObject;

public final class DebugSignalsManager {
  /**
   * Empty until buildDebugUrl first runs; after that it holds the id read from, or saved to,
   * debug_signals_id.txt.
   */
  public String debugSignalsId = "";
  public boolean debugEnabled = false;
  public boolean debugModeOn = false;
  public DebugMenuController debugMenuController;
  public String gct = "";
  public String status = "";
  /**
   * Monitor for debugEnabled, debugModeOn, gct and debugSignalsId; setDebugModeOn also calls the
   * sink and the menu controller while holding it.
   */
  public final Object lock = new Object();

  /**
   * Blocks the caller until the cached request finishes or REQUEST_TIMEOUT_MS passes, and returns
   * the body, or null on any failure. str is the URL, and str2 goes with the context into the
   * User-Agent lookup.
   */
  public static final String fetchResponseBody(Context context, String str, String str2) {
    Map map = new HashMap<>();
    map.put("User-Agent", ServiceLocator.getViewUtils().getUserAgent(context, str2));
    Future create = new AdStorage(context).createCachedRequest(0, str, map, null);
    try {
      return (String) create.get(((Integer) AdServiceRegistry.getInstance().get(FeatureFlags3.REQUEST_TIMEOUT_MS)).intValue(), TimeUnit.MILLISECONDS);
    } catch (TimeoutException e) {
      String valueOf = String.valueOf(str);
      AdLog.error(valueOf.length() != 0 ? "Timeout while retrieving a response from: ".concat(valueOf)
          : new String("Timeout while retrieving a response from: "), e);
      // Timed-out and interrupted requests are cancelled so they stop working in the background;
      // other failures return null without cancelling.
      create.cancel(true);
      return null;
    } catch (InterruptedException e2) {
      String valueOf2 = String.valueOf(str);
      AdLog.error(valueOf2.length() != 0 ? "Interrupted while retrieving a response from: ".concat(valueOf2)
          : new String("Interrupted while retrieving a response from: "), e2);
      create.cancel(true);
      return null;
    } catch (Exception e3) {
      String valueOf3 = String.valueOf(str);
      AdLog.error(valueOf3.length() != 0 ? "Error retrieving a response from: ".concat(valueOf3)
          : new String("Error retrieving a response from: "), e3);
      return null;
    }
  }

  public DebugSignalsManager() {
  }

  public final boolean isDebugEnabled() {
    boolean z;
    synchronized (lock) {
      z = debugEnabled;
    }
    return z;
  }

  public final boolean isDebugModeOn() {
    boolean z;
    synchronized (lock) {
      z = debugModeOn;
    }
    return z;
  }

  public final String getGct() {
    String str;
    synchronized (lock) {
      str = gct;
    }
    return str;
  }

  /**
   * The built URL is handed to sendSignal and no reply is read; str is the ad slot and str2 the
   * SDK version.
   */
  public final void sendDebugSignal(Context context, String str, String str2) {
    ServiceLocator.getViewUtils().sendSignal(context, str2, buildDebugUrl(context,
        (String) AdServiceRegistry.getInstance().get(FeatureFlags3.DEBUG_SIGNALS_URL), str, str2).toString());
  }

  /**
   * Returns true whenever the reply parses as JSON, whatever its status, and false on an empty
   * body or bad JSON. gct is stored even when DEBUG_ENABLED is off.
   */
  public final boolean fetchInAppPreviewStatus(Context context, String str, String str2) {
    JSONObject jSONObject;
    Uri buildDebugUrl = buildDebugUrl(context,
        (String) AdServiceRegistry.getInstance().get(FeatureFlags3.IN_APP_PREVIEW_URL), str, str2);
    String fetchResponseBody = fetchResponseBody(context, buildDebugUrl.toString(), str2);
    if (TextUtils.isEmpty(fetchResponseBody)) {
      AdLog.info("Not linked for in app preview.");
      return false;
    }
    try {
      jSONObject = new JSONObject(fetchResponseBody.trim());
    } catch (JSONException e) {
      AdLog.warn("Fail to get in app preview response json.", e);
      return false;
    }
    String optString = jSONObject.optString("gct");
    status = jSONObject.optString("status");
    if (((Boolean) AdServiceRegistry.getInstance().get(FeatureFlags3.DEBUG_ENABLED)).booleanValue()) {
      // Status "0" or "2" turns debug mode on and links ad unit str. Any other status turns it off
      // and clears the link; a missing status reads as "", so it counts as off. For example, "2"
      // links str and "1" sets "".
      boolean equals = "0".equals(status);
      boolean z = true;
      if (!equals && !"2".equals(status)) {
        z = false;
      }
      setDebugModeOn(z);
      ServiceLocator.getThreadPool().getCsiRequestSink().setLinkedAdUnit(true != z ? "" : str);
    }
    synchronized (lock) {
      gct = optString;
    }
    return true;
  }

  /**
   * Returns whether debug_mode is "1". The flag goes through setDebugModeOn in both cases, but the
   * linked ad unit changes only when DEBUG_ENABLED is on.
   */
  public final boolean checkDebugMode(Context context, String str, String str2) {
    boolean z;
    JSONObject jSONObject;
    Uri buildDebugUrl = buildDebugUrl(context,
        (String) AdServiceRegistry.getInstance().get(FeatureFlags3.DEBUG_MODE_URL), str, str2);
    String fetchResponseBody = fetchResponseBody(context, buildDebugUrl.toString(), str2);
    if (TextUtils.isEmpty(fetchResponseBody)) {
      AdLog.info("Not linked for debug signals.");
      return false;
    }
    try {
      jSONObject = new JSONObject(fetchResponseBody.trim());
    } catch (JSONException e) {
      AdLog.warn("Fail to get debug mode response json.", e);
      return false;
    }
    boolean equals = "1".equals(jSONObject.optString("debug_mode"));
    setDebugModeOn(equals);
    if (!((Boolean) AdServiceRegistry.getInstance().get(FeatureFlags3.DEBUG_ENABLED)).booleanValue()) {
      return equals;
    }
    ServiceLocator.getThreadPool().getCsiRequestSink().setLinkedAdUnit(equals ? str : "");
    if (equals) {
      z = true;
    } else {
      z = false;
    }
    return z;
  }

  public final void setDebugEnabled(boolean z) {
    synchronized (lock) {
      debugEnabled = z;
    }
  }

  /**
   * Dialogs need an Activity, so any other context only logs. The dialog work is posted to
   * DebugHelper.handler rather than run on the calling thread.
   */
  public final void showDebugDialog(Context context, String str, boolean z, boolean z2) {
    if (!(context instanceof Activity)) {
      AdLog.debug("Can not create dialog without Activity Context");
    } else {
      DebugHelper.handler.post(new DebugDialogRunnable(this, context, str, z, z2));
    }
  }

  public final DebugMenuController getDebugMenuController() {
    return debugMenuController;
  }

  public final void setDebugMenuController(DebugMenuController debugMenuController2) {
    debugMenuController = debugMenuController2;
  }

  /**
   * Does nothing unless DEBUG_ENABLED is on and a controller has already been set through
   * setDebugMenuController.
   */
  public final void registerDebugMenu(Context context) {
    if ((Boolean) AdServiceRegistry.getInstance().get(FeatureFlags3.DEBUG_ENABLED)) {
      DebugMenuController debugMenuController2 = debugMenuController;
      if (debugMenuController2 != null) {
        debugMenuController2.register(new ResultCallback(this, context), MenuType.DEBUG_MENU);
      }
    }
  }

  /**
   * The flag is always stored; the sink and the menu controller hear of the change only when
   * DEBUG_ENABLED is on.
   */
  public final void setDebugModeOn(boolean z) {
    synchronized (lock) {
      debugModeOn = z;
      if (((Boolean) AdServiceRegistry.getInstance().get(FeatureFlags3.DEBUG_ENABLED)).booleanValue()) {
        ServiceLocator.getThreadPool().getCsiRequestSink().setLinkedDevice(z);
        DebugMenuController debugMenuController2 = debugMenuController;
        if (debugMenuController2 != null) {
          debugMenuController2.onDebugModeChanged(z);
        }
      }
    }
  }

  /**
   * str is the SDK version, str2 the JSON data and str3 the ad slot, matching sendDebugData's
   * order. Returns false without sending when the data is empty or debugEnabled is false.
   */
  public final boolean trySendTroubleshootingSignals(Context context, String str, String str2, String str3) {
    if (TextUtils.isEmpty(str2) || !isDebugEnabled()) {
      return false;
    }
    AdLog.info("Sending troubleshooting signals to the server.");
    sendDebugData(context, str, str2, str3);
    return true;
  }

  /**
   * Holding lock across the file read and write means one instance creates and saves at most one
   * id. Example: for a base URL with no query, the result ends with linkedDeviceId, adSlotPath and
   * afmaVersion in that order; these follow any parameters the base URL already has.
   */
  public final Uri buildDebugUrl(Context context, String baseUrl, String adSlotId, String sdkVersion) {
    Uri.Builder buildUpon = Uri.parse(baseUrl).buildUpon();
    String id;
    synchronized (lock) {
      // Load the linked device id from internal storage, creating and saving one on first use.
      if (TextUtils.isEmpty(debugSignalsId)) {
        ServiceLocator.getViewUtils();
        String readInternalStorage = "";
        try {
          FileInputStream openFileInput = context.openFileInput("debug_signals_id.txt");
          readInternalStorage = new String(StreamUtils.readBytes(openFileInput, true), "UTF-8");
        } catch (IOException e) {
          AdLog.info("Error reading from internal storage.");
        }
        debugSignalsId = readInternalStorage;
        if (TextUtils.isEmpty(debugSignalsId)) {
          ServiceLocator.getViewUtils();
          debugSignalsId = UUID.randomUUID().toString();
          ServiceLocator.getViewUtils();
          String str = debugSignalsId;
          try {
            // Mode 0 is Context.MODE_PRIVATE, so this replaces any earlier file and keeps it
            // private to the app.
            try (FileOutputStream openFileOutput = context.openFileOutput("debug_signals_id.txt", 0)) {
              openFileOutput.write(str.getBytes("UTF-8"));
            }
          } catch (Exception e2) {
            // If saving fails, the new id still serves this instance, but a later instance finds
            // no file and creates a different id.
            AdLog.error("Error writing to file in internal storage.", e2);
          }
        }
      }
      id = debugSignalsId;
    }
    buildUpon.appendQueryParameter("linkedDeviceId", id);
    buildUpon.appendQueryParameter("adSlotPath", adSlotId);
    buildUpon.appendQueryParameter("afmaVersion", sdkVersion);
    return buildUpon.build();
  }

  /**
   * jsonData is added as a debugData parameter after the three that buildDebugUrl adds.
   */
  public final void sendDebugData(Context context, String sdkVersion, String jsonData, String adSlotId) {
    Uri.Builder buildUpon = buildDebugUrl(context,
        (String) AdServiceRegistry.getInstance().get(FeatureFlags3.TROUBLESHOOTING_URL), adSlotId, sdkVersion).buildUpon();
    buildUpon.appendQueryParameter("debugData", jsonData);
    ServiceLocator.getViewUtils().sendSignal(context, sdkVersion, buildUpon.build().toString());
  }
}
