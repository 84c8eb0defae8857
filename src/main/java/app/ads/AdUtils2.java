/*
 * Groups the helpers an ad layer uses around requests and views. Device checks cover Play services
 * availability, emulator detection and the main thread. Conversions go between px and dp, with one
 * instance caching display density after its first read, and getAdaptiveBannerSize derives a
 * banner height from width and the oriented screen height given by getOrientedDisplayDp.
 * sendGmobRequest and sendAppEvent build a reporting URL from a bundle and hand it to a reporter,
 * and stack helpers find the app class that called an ad loadAd or strip non-SDK frames from
 * throwables. The JSON helpers recurse through Bundles, Maps, Collections and arrays via
 * putJsonValue and putIntoJsonArray.
 */
package app.ads;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.google.android.gms.ads.search.SearchAdView;

import ads.client.AdServiceRegistry;
import ads.client.AdSizeHolder;
import adsapi.AdSize;
import app.measurement.LooperHandler;
import app.ads.formats.AppOpenAdBase;
import app.ads.interstitial.InterstitialAdBase;
import app.ads.nativead.NativeAdBase;
import zenririx.AvailabilityHelper;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Deque;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Locale;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AdUtils2 {
   /**
    * Six class names that findCallingAdClass compares, ignoring case, against the class of each
    * loadAd frame.
    */
   public static final String adViewClassName = AdView.class.getName();
   public static final String interstitialClassName = InterstitialAdBase.class.getName();
   public static final String adManagerViewClassName = AdManagerAdView.class.getName();
   public static final String nativeAdClassName = NativeAdBase.class.getName();
   public static final String searchAdViewClassName = SearchAdView.class.getName();
   public static final String appOpenClassName = AppOpenAdBase.class.getName();
   public static final Handler mainHandler = new LooperHandler(Looper.getMainLooper());
   /**
    * Cached display density; -1 marks it unread. pxToDpCached fills it once and reuses it for
    * every later call on this instance.
    */
   public float density = -1.0F;

   /**
    * Only error code 0 counts as available; isClientVersionCompatible uses the same helper but
    * also accepts 2.
    */
   public static final boolean isGooglePlayServicesAvailable(Context context, int minApkVersion) {
      int errorCode = AvailabilityHelper.getInstance().getServicesErrorCode(context, minApkVersion);
      return errorCode == 0;
   }

   /**
    * Returns AdSize.INVALID when the screen height cannot be read. Example: width 360 on a 640
    * dp tall screen gives 360/320*50 = 56.25, so 56, under the cap of 90. Width 300 gives 47,
    * raised to 50.
    */
   public static AdSize getAdaptiveBannerSize(Context context, int width, int unused, int orientation) {
      int screenHeightDp = getOrientedDisplayDp(context, orientation);
      if (screenHeightDp == -1) {
         return AdSize.INVALID;
      }

      // Height scales with the width, capped at 90 and 15% of the screen height, never below 50.
      int maxHeight = Math.min(90, Math.round(screenHeightDp * 0.15F));
      int height;
      // Width bands: above 655 scales the 728x90 shape, 633 to 655 is fixed at 81, 527 to 632
      // scales 468x60, 433 to 526 is fixed at 68, and smaller widths scale 320x50. Width 700 gives
      // round(86.5) = 87; width 600 gives round(76.9) = 77.
      if (width > 655) {
         height = Math.round((width / 728.0F) * 90.0F);
      } else if (width > 632) {
         height = 81;
      } else if (width > 526) {
         height = Math.round((width / 468.0F) * 60.0F);
      } else if (width > 432) {
         height = 68;
      } else {
         height = Math.round((width / 320.0F) * 50.0F);
      }

      // The cap can fall below 50, e.g. a 300 dp screen gives a cap of 45, but the floor is
      // applied last, so the height is still 50.
      int finalHeight = Math.max(Math.min(height, maxHeight), 50);
      return new AdSize(width, finalHeight);
   }

   /**
    * Mutates the caller's extras by adding os, api, appid and js, then appends every extras key as
    * a query parameter after id=gmob-apps and passes the URL string to reporter.isUrlAllowed,
    * whose return value is dropped.
    */
   public static final void sendGmobRequest(Context context, String engineVersion, String sdkEvent,
         Bundle extras, boolean debugMode, UrlAllowList reporter) {
      Context applicationContext = context.getApplicationContext();
      if (applicationContext == null) {
         applicationContext = context;
      }

      extras.putString("os", Build.VERSION.RELEASE);
      extras.putString("api", String.valueOf(Build.VERSION.SDK_INT));
      extras.putString("appid", applicationContext.getPackageName());
      // With no engine version, js becomes the Play services APK version from the helper followed
      // by a fixed suffix.
      extras.putString("js", engineVersion != null ? engineVersion
            : AvailabilityHelper.getInstance().getApkVersion(context) + ".221310000");
      Uri.Builder uriBuilder =
            (new Uri.Builder()).scheme("https").path("//pagead2.googlesyndication.com/pagead/gen_204")
                  .appendQueryParameter("id", "gmob-apps");

      for (String key : extras.keySet()) {
         // Bundle.getString gives null for a value that is not a String, so only String entries
         // carry their own value into the URL.
         uriBuilder.appendQueryParameter(key, extras.getString(key));
      }

      reporter.isUrlAllowed(uriBuilder.toString());
   }

   /**
    * Walks the trace from the innermost frame outward, stops at the first loadAd frame whose class
    * is one of the six ad class names, and takes the class of the next frame, which is that
    * method's caller. The loop bound keeps i + 1 in range, so a match on the last frame is never
    * considered. Returns null when sdkPackageName is null, when nothing matches, or when the
    * caller's name contains the shortened package prefix.
    */
   public static final String findCallingAdClass(StackTraceElement[] stackTrace,
         String sdkPackageName) {
      String callingClassName = null;

      for (int i = 0; i + 1 < stackTrace.length; i++) {
         StackTraceElement element = stackTrace[i];
         String elementClassName = element.getClassName();
         if ("loadAd".equalsIgnoreCase(element.getMethodName())
               && (adViewClassName.equalsIgnoreCase(elementClassName)
                     || interstitialClassName.equalsIgnoreCase(elementClassName)
                     || adManagerViewClassName.equalsIgnoreCase(elementClassName)
                     || nativeAdClassName.equalsIgnoreCase(elementClassName)
                     || searchAdViewClassName.equalsIgnoreCase(elementClassName)
                     || appOpenClassName.equalsIgnoreCase(elementClassName))) {
            callingClassName = stackTrace[i + 1].getClassName();
            break;
         }
      }

      if (sdkPackageName != null) {
         // Reduce the package name to its first three segments.
         StringTokenizer tokenizer = new StringTokenizer(sdkPackageName, ".");
         StringBuilder packageNameBuilder = new StringBuilder();
         if (tokenizer.hasMoreElements()) {
            packageNameBuilder.append(tokenizer.nextToken());

            // k counts down from 2, so at most two more segments join the first: a.b.c.d becomes
            // a.b.c, while a.b stays a.b.
            for (int k = 2;
                  k > 0 && tokenizer.hasMoreElements();
                  --k) {
               packageNameBuilder.append(".");
               packageNameBuilder.append(tokenizer.nextToken());
            }

            sdkPackageName = packageNameBuilder.toString();
         }

         // This uses contains, not startsWith, so a caller with the prefix anywhere in its name is
         // also treated as SDK code and yields null.
         if (callingClassName != null && !callingClassName.contains(sdkPackageName)) {
            return callingClassName;
         }
      }

      return null;
   }

   public static final boolean isMainThread() {
      return Looper.myLooper() == Looper.getMainLooper();
   }

   /**
    * Rounds px divided by density: 300 px at density 2.0 gives 150, and 301 gives round(150.5) =
    * 151.
    */
   public static final int pxToDp(DisplayMetrics displayMetrics, int pxInt) {
      return Math.round((float) pxInt / displayMetrics.density);
   }

   public final int pxToDpCached(Context context, int pxInt) {
      // Checked outside and again inside the lock so only the first caller reads the display;
      // afterwards density is at least 0 and no lock is taken.
      if (density < 0.0F) {
         synchronized (this) {
            if (density < 0.0F) {
               WindowManager windowManager = (WindowManager) context.getSystemService("window");
               if (windowManager == null) {
                  // Returns 0 without setting density, so a later call tries the window manager
                  // again.
                  return 0;
               }

               Display display = windowManager.getDefaultDisplay();
               DisplayMetrics displayMetrics = new DisplayMetrics();
               display.getMetrics(displayMetrics);
               density = displayMetrics.density;
            }
         }
      }

      return Math.round((float) pxInt / density);
   }

   public static final int dpToPx(Context context, int dpInt) {
      DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
      return toPixels(displayMetrics, dpInt);
   }

   public static final int toPixels(DisplayMetrics metrics, int dpInt) {
      // Unit 1 is TypedValue.COMPLEX_UNIT_DIP; the cast truncates, so 3 dp at density 2.75 gives
      // 8.25 and then 8.
      return (int) TypedValue.applyDimension(1, dpInt, metrics);
   }

   /**
    * Returns the screen extent in dp along the height of the given orientation, or -1 when the
    * context, its resources, display metrics or configuration are missing.
    */
   public static int getOrientedDisplayDp(Context context, int orientation) {
      if (context == null) {
         return -1;
      } else {
         Context appContext = context.getApplicationContext();
         if (appContext != null) {
            context = appContext;
         }

         Resources r = context.getResources();
         if (r == null) {
            return -1;
         } else {
            DisplayMetrics dm = r.getDisplayMetrics();
            if (dm == null) {
               return -1;
            } else {
               Configuration config = r.getConfiguration();
               if (config == null) {
                  return -1;
               } else {
                  // Orientation 0 means the current one. A match reads heightPixels; otherwise the
                  // screen counts as rotated and widthPixels serves as the height. A 1080 x 2340
                  // px portrait screen at density 3 gives 780 for portrait and 360 for landscape.
                  int orientationToUse = orientation == 0 ? config.orientation : orientation;
                  int displayHeightDp;
                  if (orientationToUse == config.orientation) {
                     displayHeightDp = dm.heightPixels;
                  } else {
                     displayHeightDp = dm.widthPixels;
                  }

                  return Math.round((float) displayHeightDp / dm.density);
               }
            }
         }
      }
   }

   /**
    * Seeds a random UUID and starts from the unsigned decimal of its low 64 bits. It then replaces
    * that with the unsigned decimal of the first 8 bytes of an MD5 over the low and then high
    * bits. Both passes digest the same bytes and so give the same string. If MD5 is unavailable,
    * the seed string is returned.
    */
   public static String generateUuidHash() {
      double SECURITY_DEGREE_MIN = 2.0D;
      UUID uuid = UUID.randomUUID();
      // BigInteger.toByteArray gives the minimal two's-complement form, so each array holds 1 to 8
      // bytes and the digest input length varies.
      byte[] leastBytes = BigInteger.valueOf(uuid.getLeastSignificantBits()).toByteArray();
      byte[] mostBytes = BigInteger.valueOf(uuid.getMostSignificantBits()).toByteArray();
      String hashStr = (new BigInteger(1, leastBytes)).toString();

      for (int i = 0; (double) i < SECURITY_DEGREE_MIN; ++i) {
         try {
            MessageDigest msgDigest = MessageDigest.getInstance("MD5");
            msgDigest.update(leastBytes);
            msgDigest.update(mostBytes);
            byte[] mdBytes = new byte[8];
            System.arraycopy(msgDigest.digest(), 0, mdBytes, 0, 8);
            hashStr = (new BigInteger(1, mdBytes)).toString();
         } catch (NoSuchAlgorithmException e) {
         }
      }

      return hashStr;
   }

   /**
    * Returns the MD5 of the input's bytes, in the platform default charset, as 32 uppercase hex
    * digits zero-padded by %032X. NoSuchAlgorithmException leads to one more try and
    * ArithmeticException ends the loop; in both cases null comes back when no digest was
    * formatted.
    */
   public static String md5Hex(String input) {
      for (int attempt = 0; attempt < 2; attempt++) {
         try {
            MessageDigest instance = MessageDigest.getInstance("MD5");
            instance.update(input.getBytes());
            return String.format(Locale.US, "%032X", new BigInteger(1, instance.digest()));
         } catch (NoSuchAlgorithmException ignored) {
         } catch (ArithmeticException ignored) {
            break;
         }
      }

      return null;
   }

   /**
    * Uses a fixed minimum version of 12451000; codes 0 and 2 both pass, where
    * isGooglePlayServicesAvailable accepts 0 alone.
    */
   public static final boolean isClientVersionCompatible(Context context) {
      int googleServicesError = AvailabilityHelper.getInstance().getServicesErrorCode(context, 12451000);
      return googleServicesError == 0 || googleServicesError == 2;
   }

   public static final boolean isEmulator() {
      // From API 31 the build fingerprint is checked for generic or emulator; older releases only
      // test whether the device name starts with generic.
      return Build.VERSION.SDK_INT >= 31
            ? Build.FINGERPRINT.contains("generic") || Build.FINGERPRINT.contains("emulator")
            : Build.DEVICE.startsWith("generic");
   }

   public static final String getHashedDeviceId(Context context) {
      ContentResolver contentResolver = context.getContentResolver();
      String deviceId = contentResolver == null ? null : Settings.Secure.getString(contentResolver, "android_id");
      // Emulators and devices with no readable ANDROID_ID all hash the same literal, so their ids
      // match one another.
      if (deviceId == null || isEmulator()) {
         deviceId = "emulator";
      }

      return md5Hex(deviceId);
   }

   public static boolean isGmsClassName(String className) {
      // Null and empty names are never GMS names; otherwise the prefix is read from a flag on each
      // call.
      if (TextUtils.isEmpty(className)) {
         return false;
      } else {
         String gmsPrefix = (String) AdUtilFlags.GMS_CLASS_PREFIX.get();
         return className.startsWith(gmsPrefix);
      }
   }

   /**
    * Returns the input unchanged when the keep flag is on. Otherwise it rebuilds the cause chain
    * from plain Throwables that keep only messages, drops each throwable with no frame under the
    * GMS prefix, and returns null when none has one.
    */
   public static Throwable filterThrowable(Throwable throwable) {
      if (!(Boolean) AdUtilFlags.KEEP_UNFILTERED_STACK_TRACES.get()) {
         Deque<Throwable> callStack = new LinkedList();

         for (Throwable tmp = throwable; tmp != null; tmp = tmp.getCause()) {
            // Pushing walks outermost first, so popping yields the innermost cause first and each
            // kept copy can wrap the one built before it. If A is caused by B and both have GMS
            // frames, the result carries A's message with a cause carrying B's; if only B has
            // them, B's copy stands alone.
            callStack.push(tmp);
         }

         Throwable result = null;

         while (!callStack.isEmpty()) {
            Throwable current = (Throwable) callStack.pop();
            boolean foundGmsClass = false;
            ArrayList<StackTraceElement> filteredFrames = new ArrayList();
            // Frame 0 records the original exception class, which the plain Throwable copies would
            // otherwise lose.
            filteredFrames.add(new StackTraceElement(current.getClass().getName(), "<filtered>", "<filtered>", 1));
            StackTraceElement[] frames = current.getStackTrace();
            int frameCount = frames.length;

            for (int index = 0; index < frameCount; ++index) {
               StackTraceElement stackTraceElement = frames[index];
               if (isGmsClassName(stackTraceElement.getClassName())) {
                  foundGmsClass = true;
                  filteredFrames.add(stackTraceElement);
               } else {
                  String className = stackTraceElement.getClassName();
                  // GMS, android. and java. frames are kept; any other frame, including one with
                  // no class name, becomes a <filtered> placeholder.
                  if (TextUtils.isEmpty(className)
                        || !className.startsWith("android.") && !className.startsWith("java.")) {
                     stackTraceElement = new StackTraceElement("<filtered>", "<filtered>", "<filtered>", 1);
                  }

                  filteredFrames.add(stackTraceElement);
               }
            }

            // A throwable without GMS frames is skipped, so its message and frames vanish from the
            // rebuilt chain.
            if (foundGmsClass) {
               if (result == null) {
                  result = new Throwable(current.getMessage());
               } else {
                  result = new Throwable(current.getMessage(), result);
               }

               ((Throwable) result).setStackTrace(
                     (StackTraceElement[]) filteredFrames.toArray(new StackTraceElement[0]));
            }
         }

         return (Throwable) result;
      } else {
         return throwable;
      }
   }

   public final void sendAppEvent(Context context, String engineVersion, String sdkEvent, Bundle bundle,
         boolean debugMode) {
      // Forwards engineVersion and the bundle to sendGmobRequest, with a RequestStarter built
      // around this instance as the reporter.
      sendGmobRequest(context, engineVersion, "gmob-apps", bundle, true, new RequestStarter(this));
   }

   public final void addAdsByGoogleView(ViewGroup parent, AdSizeHolder adSize,
         String message) {
      // Shows the fixed text Ads by Google in opaque black (0xFF000000) on opaque white (-1).
      addErrorView(parent, adSize, "Ads by Google", -16777216, -1);
   }

   public static final void addErrorView(ViewGroup parent, AdSizeHolder adSize,
         String message, int fgColor, int bgColor) {
      // Adds nothing when the parent already has a child, so repeated calls leave a single error
      // view.
      if (parent.getChildCount() == 0) {
         Context context = parent.getContext();
         TextView textView = new TextView(context);
         textView.setGravity(17);
         textView.setText(message);
         textView.setTextColor(fgColor);
         textView.setBackgroundColor(bgColor);
         FrameLayout frameLayout = new FrameLayout(context);
         // The frame is painted in the text colour, and the text view is 3 dp smaller and centred
         // (gravity 17), which leaves a border of about 1.5 dp per side in that colour.
         frameLayout.setBackgroundColor(fgColor);
         int padding = dpToPx(context, 3);
         frameLayout.addView(textView, new FrameLayout.LayoutParams(adSize.width - padding,
               adSize.height - padding, 17));
         parent.addView(frameLayout, adSize.width, adSize.height);
      }
   }

   public final void addErrorViewWithLog(ViewGroup parent, AdSizeHolder adSize, String message,
         String logErrorMessage) {
      if (logErrorMessage != null) {
         AdLog.error(logErrorMessage);
      }

      // Red text (0xFFFF0000) on black, so the frame border is red too.
      addErrorView(parent, adSize, message, -65536, -16777216);
   }

   public final JSONObject bundleToJsonOrNull(Bundle bundle, final JSONObject jsonObject) {
      try {
         // Gives null for a null bundle, or when conversion throws JSONException, which is logged.
         return bundle == null ? null : bundleToJson(bundle);
      } catch (final JSONException e) {
         AdLog.error("Error converting Bundle to JSON", e);
         return null;
      }
   }

   /** The object under key in json, put there as a new empty object when json has none. */
   public final JSONObject getOrCreateObject(JSONObject json, String key) throws JSONException {
      // optJSONObject also gives null when the key holds a non-object value, which is then
      // overwritten by the new object.
      JSONObject object = json.optJSONObject(key);
      if (object == null) {
         object = new JSONObject();
         json.put(key, object);
      }
      return object;
   }

   /**
    * Each key must be a String; a non-String key throws ClassCastException, which is rethrown as
    * JSONException with its message.
    */
   public final JSONObject mapToJson(Map map) throws JSONException {
      try {
         JSONObject result = new JSONObject();
         Iterator keyIterator = map.keySet().iterator();
         Object value;
         while (keyIterator.hasNext()) {
            value = keyIterator.next();
            this.putJsonValue(result, (String) value, map.get(value));
         }

         return result;
      } catch (ClassCastException e) {
         throw new JSONException("Could not convert map to JSON: " + e.getMessage());
      }
   }

   /**
    * Each value goes through putJsonValue, so nested Bundles, Maps, Collections and arrays become
    * nested JSON.
    */
   public final JSONObject bundleToJson(Bundle bundle) throws JSONException {
      JSONObject result = new JSONObject();
      for (String key : bundle.keySet()) {
         this.putJsonValue(result, key, bundle.get(key));
      }
      return result;
   }

   public final JSONArray toJsonArray(Collection collection) throws JSONException {
      JSONArray result = new JSONArray();
      for (Object obj : collection) {
         this.putIntoJsonArray(result, obj);
      }

      return result;
   }

   /**
    * Bundles, Maps and Collections are converted and appended as one element, and an Object[]
    * becomes a nested JSONArray built element by element. Anything else, including primitive
    * arrays, is appended as is.
    */
   public final void putIntoJsonArray(JSONArray result, Object value) throws JSONException {
      if (value instanceof Bundle) {
         value = this.bundleToJson((Bundle) value);
      } else if (value instanceof Map) {
         value = this.mapToJson((Map) value);
      } else if (value instanceof Collection) {
         value = this.toJsonArray((Collection) value);
      } else if (value instanceof Object[]) {
         Object[] objectArray = (Object[]) ((Object[]) value);
         JSONArray nestedArray = new JSONArray();
         Object[] elements = objectArray;
         int elementCount = objectArray.length;

         for (int index = 0; index < elementCount; ++index) {
            Object obj = elements[index];
            this.putIntoJsonArray(nestedArray, obj);
         }

         result.put(nestedArray);
         return;
      } else {
         result.put(value);
         return;
      }

      result.put(value);
   }

   public final void putJsonValue(JSONObject result, String key, Object value) throws JSONException {
      // When the flag is on, String.valueOf turns a null key into the text null.
      Flag nullKeys = FeatureFlags3.STRINGIFY_NULL_KEYS;

      if ((Boolean) AdServiceRegistry.getInstance().get(nullKeys)) {
         key = String.valueOf(key);
      }

      if (value instanceof Bundle) {
         value = this.bundleToJson((Bundle) value);
      } else if (value instanceof Map) {
         value = this.mapToJson((Map) value);
      } else if (value instanceof Collection) {
         // Collection values stringify the key even with the flag off.
         key = String.valueOf(key);
         value = this.toJsonArray((Collection) value);
      } else if (value instanceof Object[]) {
         // Object arrays go through Arrays.asList and toJsonArray, so they end up the same as
         // lists.
         value = this.toJsonArray((Collection) Arrays.asList((Object[]) ((Object[]) value)));
      } else {
         // org.json removes any existing mapping when put receives a null value, so null values
         // leave no key behind.
         result.put(key, value);
         return;
      }

      result.put(key, value);
   }
}
