/*
 * Checks, cleans and reshapes analytics event names, parameter bundles and user property values,
 * and also wraps some platform queries: whether components are enabled, the signing certificate,
 * permissions and service availability. The name checks (isValidName, isValidFirstLetterName,
 * isReservedName, checkNameLength) return numeric codes. validateEventParams and
 * validateBundleParams record these codes in the bundle through setErrorCode and setErrorParam,
 * where the first nonzero "_err" is kept. Values pass through normalizeValue into the Long,
 * Double, String or Bundle[] forms that putSafeValue accepts. Instance state is the id counter
 * seeded in onInitialize, a lazily built SecureRandom and a cached services version; the static
 * helpers use none of it.
 */
package app.analytics2;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;
import android.text.TextUtils;

import app.common.Preconditions;
import app.measurement.ResultCallback;
import app.util.CollectionUtils;
import app.wrappers.PackageManagers;
import zenririx.AvailabilityHelper;

import java.io.ByteArrayInputStream;
import java.math.BigInteger;
import java.net.MalformedURLException;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.TreeSet;
import java.util.concurrent.atomic.AtomicLong;

import javax.security.auth.x500.X500Principal;

/**
 * Lifecycle comes from DeferredInitializer: canInitialize always allows it, and onInitialize seeds
 * randomIdSeed. Until that runs the seed is zero and generateUniqueId uses its Random fallback
 * instead of the counter.
 */
public final class AnalyticsUtils extends DeferredInitializer {
    /**
     * Serves as both the counter and the lock for generateUniqueId. Zero means unseeded;
     * onInitialize stores a SecureRandom draw here, and each id handed out afterwards increments
     * it.
     */
    public final AtomicLong randomIdSeed = new AtomicLong(0);
    /**
     * Created on the first getSecureRandom call and reused after that; generateRandomHex draws
     * from it.
     */
    public SecureRandom secureRandom;
    /**
     * Null until getGmsVersion first runs, then holds its result for the rest of this object's
     * life.
     */
    public Integer cachedGmsVersion = null;
    /**
     * Added to each fallback id in generateUniqueId; it is incremented before use, so the first
     * fallback adds 1.
     */
    public int idOffset;

    /**
     * A name starting with any of these fails isReservedName whatever lists the caller passes;
     * e.g. "ga_session" fails on "ga_".
     */
    public static final String[] RESERVED_PREFIXES = { "firebase_", "google_", "ga_" };
    /**
     * Only index 0 is read, by isNotErrorParam; setErrorCode writes the same key as a literal.
     */
    public static final String[] ERROR_PARAM_NAMES = { "_err" };

    public AnalyticsUtils(MeasurementManager2 measurementManager) {
        super(measurementManager);
    }

    /**
     * Null and empty names count as not underscored, so callers may pass unset event or key names.
     */
    public static boolean isUnderscored(String name) {
        return !TextUtils.isEmpty(name) && name.startsWith("_");
    }

    public static boolean isMeasurementReceiverEnabled(Context context) {
        Preconditions.checkNotNullRef(context);
        try {
            PackageManager pm = context.getPackageManager();
            if (pm == null) {
                return false;
            } else {
                // Flags 0 ask for no extra data; only the enabled bit is read. A missing receiver
                // throws NameNotFoundException, which gives false just like a disabled one.
                ActivityInfo receiverInfo =
                        pm.getReceiverInfo(
                                new ComponentName(context, "com.google.android.gms.measurement.AppMeasurementReceiver"),
                                0);
                if (receiverInfo != null && receiverInfo.enabled) {
                    return true;
                } else {
                    return false;
                }
            }
        } catch (PackageManager.NameNotFoundException ignored) {
            return false;
        }
    }

    /**
     * Keeps the first error only. Bundle.getLong gives 0 for an absent key, so the code is written
     * only when no nonzero "_err" is present. Writing errorCode 0 leaves the bundle looking
     * error-free to the next call. Returns whether it wrote.
     */
    public static final boolean setErrorCode(Bundle bundle, int errorCode) {
        if (bundle.getLong("_err") != 0L) {
            return false;
        } else {
            bundle.putLong("_err", (long)errorCode);
            return true;
        }
    }

    /**
     * A null values array fails the precondition; an empty array gives false. Each entry is
     * compared with ObjectEquality.equal until one matches.
     */
    public static boolean matchesAny(String string, String[] values) {
        Preconditions.checkNotNullRef(values);

        for(String value : values) {
            if (ObjectEquality.equal(string, value)) {
                return true;
            }
        }

        return false;
    }

    /**
     * True for every name except the literal "_err", null included, because equals is called on
     * the constant.
     */
    public static boolean isNotErrorParam(String paramName) {
        return !ERROR_PARAM_NAMES[0].equals(paramName);
    }

    /**
     * Turns each UserPropertyParcel into a Bundle with fixed keys; a null list gives an empty
     * list, never null. The trigger event name and the timed-out, triggered and expired events are
     * added only when present, and their params only when non-null. The timestamps, the active
     * flag and time_to_live are always written.
     */
    public static ArrayList toConditionalPropertyBundles(List propertyParcelList) {
        if (propertyParcelList == null) {
            return new ArrayList(0);
        }

        ArrayList bundles = new ArrayList(propertyParcelList.size());

        // Unchecked cast: an element that is not a UserPropertyParcel fails with
        // ClassCastException when the loop reaches it.
        for(UserPropertyParcel userPropertyParcel : (List<UserPropertyParcel>) propertyParcelList) {
            Bundle bundle = new Bundle();
            bundle.putString("app_id", userPropertyParcel.name);
            bundle.putString("origin", userPropertyParcel.origin);
            bundle.putLong("creation_timestamp", userPropertyParcel.creationTimestamp);
            bundle.putString("name", userPropertyParcel.value.name);
            // A property whose value is null fails this precondition before its bundle is added;
            // putBundleValue then writes the value itself.
            ConditionalPropertyUtils.putBundleValue(bundle, Preconditions.checkNotNullRef(userPropertyParcel.value.getValue()));
            bundle.putBoolean("active", userPropertyParcel.active);
            if (userPropertyParcel.triggerEventName != null) {
                bundle.putString("trigger_event_name", userPropertyParcel.triggerEventName);
            }

            EventParams params;
            if (userPropertyParcel.timedOutEvent != null) {
                bundle.putString("timed_out_event_name", userPropertyParcel.timedOutEvent.name);
                params = userPropertyParcel.timedOutEvent.params;
                if (params != null) {
                    bundle.putBundle("timed_out_event_params", params.copyBundle());
                }
            }

            // trigger_timeout takes triggerTimestamp and triggered_timestamp takes
            // value.timestamp; both are written even when no matching event object exists.
            bundle.putLong("trigger_timeout", userPropertyParcel.triggerTimestamp);
            if (userPropertyParcel.triggerEvent != null) {
                bundle.putString("triggered_event_name", userPropertyParcel.triggerEvent.name);
                params = userPropertyParcel.triggerEvent.params;
                if (params != null) {
                    bundle.putBundle("triggered_event_params", params.copyBundle());
                }
            }

            bundle.putLong("triggered_timestamp", userPropertyParcel.value.timestamp);
            bundle.putLong("time_to_live", userPropertyParcel.timeToLive);
            if (userPropertyParcel.expiredEvent != null) {
                bundle.putString("expired_event_name", userPropertyParcel.expiredEvent.name);
                params = userPropertyParcel.expiredEvent.params;
                if (params != null) {
                    bundle.putBundle("expired_event_params", params.copyBundle());
                }
            }

            bundles.add(bundle);
        }

        return bundles;
    }

    /**
     * Accepts "1:<digits>:android:<lowercase hex>" or anything starting "ca-app-pub-", and the
     * whole string must match. E.g. "1:42:android:a0f" passes, "1:42:android:A0F" fails on the
     * uppercase hex and "1:42:ios:a0f" fails on the platform part.
     */
    public static final boolean isValidAppId(String appId) {
        Preconditions.checkNotNullRef(appId);
        return appId.matches("^(1:\\d+:android:[a-f0-9]+|ca-app-pub-.*)$");
    }

    // Reads at most the last 8 bytes as a big-endian value.
    public static long bytesToLong(byte[] bytes) {
        Preconditions.checkNotNullRef(bytes);
        Preconditions.checkState(bytes.length > 0);
        long val = 0L;
        int shiftBits = 0;

        // Walks back from the last byte for at most 8 bytes, shifting each one 8 bits further
        // left. E.g. {0x01, 0x02} gives 0x02 + (0x01 << 8) = 258, and a 10-byte array uses only
        // indices 2 to 9. The & 255 stops sign extension, so byte -1 adds 255, not -1.
        for(int i = bytes.length - 1; i >= 0 && i >= bytes.length - 8; --i) {
            val += (long)(bytes[i] & 255) << shiftBits;
            shiftBits += 8;
        }

        return val;
    }

    /**
     * Copies screen name, class and id into bundle, removing _sn and _sc when they are unset. A
     * bundle that already has _sc is left alone unless overwrite is set. With null screen and
     * overwrite set, all three keys are cleared.
     */
    public static void setScreenParams(ConsentSettings2 screen, Bundle bundle, boolean overwrite) {
        // z2 marks the copy case: both objects are present, and either "_sc" is absent or
        // overwrite is set.
        boolean z2 = true;
        if (bundle == null || screen == null) {
            z2 = false;
        } else {
            if (bundle.containsKey("_sc") && !overwrite) {
                z2 = false;
            }
        }
        if (z2) {
            String s = screen.name;
            if (s != null) {
                bundle.putString("_sn", s);
            } else {
                bundle.remove("_sn");
            }
            String s2 = screen.screenClass;
            if (s2 != null) {
                bundle.putString("_sc", s2);
            } else {
                bundle.remove("_sc");
            }
            bundle.putLong("_si", screen.id);
        } else if (bundle != null && screen == null && overwrite) {
            bundle.remove("_sn");
            bundle.remove("_sc");
            bundle.remove("_si");

        }
    }

    public static MessageDigest getMd5Digest() {
        // Makes two attempts; if both throw or give null, callers get null and must handle it.
        for(int i = 0; i < 2; ++i) {
            try {
                MessageDigest digest = MessageDigest.getInstance("MD5");
                if (digest != null) {
                    return digest;
                }
            } catch (NoSuchAlgorithmException ignored) {}
        }

        return null;
    }

    /**
     * The precondition rejects null or empty names. A name counts as custom when it is not
     * underscored, with "_ep" as the one underscored exception, and validateEventParams and
     * limitEventParams count only these toward their limits. E.g. "price" and "_ep" count, "_o"
     * does not.
     */
    public static boolean isValidCustomParam(String str) {
        Preconditions.checkNonEmptyString(str);
        return str.charAt(0) != '_' || str.equals("_ep");
    }

    /**
     * Same lookup as isMeasurementReceiverEnabled, but for a service class named by the caller; a
     * missing or disabled service gives false.
     */
    public static boolean isServiceEnabled(Context context, String componentClassName) {
        try {
            PackageManager pm = context.getPackageManager();
            if (pm == null) {
                return false;
            } else {
                ServiceInfo serviceInfo
                        = pm.getServiceInfo(new ComponentName(context, componentClassName), 0);
                if (serviceInfo != null && serviceInfo.enabled) {
                    return true;
                } else {
                    return false;
                }
            }
        } catch (PackageManager.NameNotFoundException ignored) {
            return false;
        }
    }

    public static boolean isServiceEnabledForSdk(Context context, boolean checkForWorkManager) {
        Preconditions.checkNotNullRef(context);
        // On SDK 24 and later the job service class is checked, otherwise the plain service class.
        String className = Build.VERSION.SDK_INT >= 24
                ? "com.google.android.gms.measurement.AppMeasurementJobService"
                : "com.google.android.gms.measurement.AppMeasurementService";
        return isServiceEnabled(context, className);
    }

    /**
     * Only "_ldl" gets the ellipsis; for every other name an over-long string becomes null. E.g. a
     * 40-code-point value for an ordinary property (limit 36 from getMaxValueLength) returns null,
     * while a 3000-code-point "_ldl" value becomes its first 2048 code points plus "...". Bundle
     * arrays are not accepted on this path and give null.
     */
    public final Object sanitizeUserProperty(String name, Object value) {
        boolean isScreenView = "_ldl".equals(name);
        int maxLength = getMaxValueLength(name);
        return isScreenView
                ? normalizeValue(maxLength, value, true, false)
                : normalizeValue(maxLength, value, false, false);
    }

    /**
     * Always true, so initialization is never held back by a condition in this class.
     */
    @Override
    public final boolean canInitialize() {
        return true;
    }

    @Override
    public final void onInitialize() {
        getContextHolder();
        // Up to two draws are made because zero is the unseeded marker for generateUniqueId. A
        // seed that is still zero after both leaves the Random fallback in use, as the warning
        // says.
        SecureRandom random = new SecureRandom();
        long randomSeed = random.nextLong();
        if (randomSeed == 0L) {
            randomSeed = random.nextLong();
            if (randomSeed == 0L) {
                module.getLogger().getWarnLogger().log("Utils falling back to Random for random id");
            }
        }

        randomIdSeed.set(randomSeed);
    }

    /**
     * Lengths are counted in code points, so a surrogate pair counts once and offsetByCodePoints
     * never splits it. E.g. ("abcdef", 4, true) gives "abcd...", ("abcdef", 4, false) gives null,
     * and a string of exactly maxLength code points comes back unchanged.
     */
    public final String truncateString(String string, int maxLength, boolean withEllipsis) {
        if (string == null) {
            return null;
        } else if (string.codePointCount(0, string.length()) > maxLength) {
            if (withEllipsis) {
                String truncated = string.substring(0, string.offsetByCodePoints(0, maxLength));
                return String.valueOf(truncated).concat("...");
            } else {
                return null;
            }
        } else {
            return string;
        }
    }

    /**
     * Builds a new bundle and leaves params as it was; a null input gives an empty bundle. Each
     * value goes through sanitizeEventValue. A null result, from an unsupported type or an
     * over-long string, is logged and left out; other results go through putSafeValue, which keeps
     * only Long, String, Double and Bundle[].
     */
    public final Bundle sanitizeParams(Bundle params) {
        Bundle newParams = new Bundle();
        if (params != null) {
            for (String key : params.keySet()) {
                Object oldValue = params.get(key);
                Object newValue = sanitizeEventValue(key, oldValue);
                if (newValue == null) {
                    module.getLogger().getDebugWarnLogger().log(
                            "Param value can't be null", module.getServiceBinder().formatParamName(key)
                    );
                } else {
                    putSafeValue(newParams, key, newValue);
                }
            }
        }

        return newParams;
    }

    /**
     * Compares only the first signing certificate's subject with the fixed debug principal. Every
     * path where the check cannot be made returns true: no package info, no signatures, a
     * certificate that will not parse, or an unknown package.
     */
    public final boolean isDebugSigned(Context context, String packageName) {
        X500Principal debugPrincipal = new X500Principal("CN=Android Debug,O=Android,C=US");

        try {
            PackageInfo packageInfo
                    = PackageManagers.get(context).getPackageInfo(packageName, 64);
            if (packageInfo == null) {
                return true;
            } else {
                Signature[] signatures = packageInfo.signatures;
                if (signatures != null && signatures.length > 0) {
                    Signature signature = signatures[0];
                    CertificateFactory factory = CertificateFactory.getInstance("X.509");
                    ByteArrayInputStream inStream = new ByteArrayInputStream(signature.toByteArray());
                    X509Certificate certificate = (X509Certificate) factory.generateCertificate(inStream);
                    return certificate.getSubjectX500Principal().equals(debugPrincipal);
                } else {
                    return true;
                }
            }
        } catch (CertificateException e) {
            module.getLogger().getErrorLogger().log("Error obtaining certificate", e);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            module.getLogger().getErrorLogger().log("Package name not found", e);
            return true;
        }
    }

    /**
     * Uses a fresh bundle, so setErrorCode always writes i here. The str2/str3 pair is added only
     * when both are non-empty, and "_el" carries i2 only for codes 2, 6 and 7. The bundle is sent
     * as an "_err" event through messageSchema, with str passed first.
     */
    public final void sendErrorEvent(MessageSchema messageSchema, String str, int i, String str2, String str3, int i2) {
        Bundle bundle = new Bundle();
        setErrorCode(bundle, i);
        if (!TextUtils.isEmpty(str2) && !TextUtils.isEmpty(str3)) {
            bundle.putString(str2, str3);
        }
        if (i == 6 || i == 7 || i == 2) {
            bundle.putLong("_el", (long) i2);
        }
        messageSchema.sendEvent(str, "_err", bundle);
    }

    /**
     * Adds j to any existing "_et", where an absent key reads as 0. E.g. an existing 500 and j =
     * 200 give 700, and the warning is logged because 500 was nonzero.
     */
    public final void addEngagementTime(Bundle bundle, long j) {
        long j2 = bundle.getLong("_et");
        if (j2 != 0) {
            module.getLogger().getDebugWarnLogger().log(
                    "Params already contained engagement", j2
            );
        }
        bundle.putLong("_et", j2 + j);
    }

    /**
     * Null and every boxed number or Boolean pass. String, Character and other CharSequence values
     * pass only up to maxLength code points. All other types, Bundles and arrays included, fail
     * without a log line. The logged length is String.length in UTF-16 chars, not the code-point
     * count that was tested.
     */
    public final boolean isValueValid(String kind, String name, int maxLength, Object value) {
        if (value == null) {
            return true;
        } else if (!(value instanceof Long)
                && !(value instanceof Float)
                && !(value instanceof Integer)
                && !(value instanceof Byte)
                && !(value instanceof Short)
                && !(value instanceof Boolean)
                && !(value instanceof Double)) {
            if (!(value instanceof String)
                    && !(value instanceof Character)
                    && !(value instanceof CharSequence)) {
                return false;
            } else {
                String string = value.toString();
                if (string.codePointCount(0, string.length()) > maxLength) {
                    module.getLogger().getDebugWarnLogger().log(
                            "Value is too long; discarded. Value kind, name, value length",
                            kind,
                            name,
                            string.length()
                    );
                    return false;
                }
                return true;
            }
        } else {
            return true;
        }
    }

    /**
     * The limit depends on the key: "_ev" gets 256 with ellipsis, other underscored keys get 256
     * and plain keys 100, both without ellipsis, so over-long values for those keys become null.
     * Only this path lets Bundle or Parcelable arrays through normalizeValue. E.g. a
     * 150-code-point string under "item" gives null, but under "_x" it passes unchanged.
     */
    public final Object sanitizeEventValue(String key, Object value) {
        boolean isUnderscored = "_ev".equals(key);
        if (isUnderscored) {
            module.getSettings();
            return normalizeValue(256, value, true, true);
        } else {
            int maxLength;
            if (isUnderscored(key)) {
                module.getSettings();
                maxLength = 256;
            } else {
                module.getSettings();
                maxLength = 100;
            }

            return normalizeValue(maxLength, value, false, true);
        }
    }

    // Play services APK version divided by 1000, computed once.
    public final int getGmsVersion() {
        if (cachedGmsVersion == null) {
            AvailabilityHelper gmsAvailability = AvailabilityHelper.getInstance();
            // E.g. a reported version of 12345678 is cached as 12345. Later calls return the
            // cached value without asking AvailabilityHelper again.
            cachedGmsVersion = gmsAvailability.getApkVersion(module.getContext()) / 1000;
        }

        return cachedGmsVersion;
    }

    /**
     * Gives the maximum code points for a user property value: "_ldl" 2048, "_id" 256, "_lgclid"
     * 100, and 36 for any other name. sanitizeUserProperty and checkUserPropertyValue both call
     * it, so truncation and validation use the same limits.
     */
    public final int getMaxValueLength(String key) {
        if ("_ldl".equals(key)) {
            module.getSettings();
            return 2048;
        } else if ("_id".equals(key)) {
            module.getSettings();
            return 256;
        } else if ("_lgclid".equals(key)) {
            module.getSettings();
            return 100;
        } else {
            module.getSettings();
            return 36;
        }
    }

    /**
     * Returns 0 for a valid value and 7 otherwise; kind only changes the log message written by
     * isValueValid.
     */
    public final int checkUserPropertyValue(String key, Object value) {
        String kind;
        int maxLength;

        if ("_ldl".equals(key)) {
            maxLength = getMaxValueLength(key);
            kind = "user property referrer";
        } else {
            maxLength = getMaxValueLength(key);
            kind = "user property";
        }

        return isValueValid(kind, key, maxLength, value) ? 0 : 7;
    }

    /**
     * Stricter than checkParamName because the first character must be a letter, so "_x" fails
     * here with 3 but passes there. A reserved prefix returns 14, and more than 40 code points
     * returns 3.
     */
    public final int checkEventParamName(String name) {
        if (!isValidFirstLetterName("event param", name)) {
            return 3;
        } else if (!isReservedName("event param", null, null, name)) {
            return 14;
        } else {
            module.getSettings();
            return checkNameLength("event param", 40, name) ? 0 : 3;
        }
    }

    public final SecureRandom getSecureRandom() {
        getContextHolder();
        if (secureRandom == null) {
            secureRandom = new SecureRandom();
        }
        return secureRandom;
    }

    /**
     * Tells whether the name/referrer pair changed. With both names set, only the names are
     * compared. With neither set, two set referrers are compared; otherwise it changed only if the
     * new referrer is set. With only the existing name set, an empty new referrer means unchanged.
     * Otherwise, and with only the new name set, it changed unless the existing referrer is
     * non-empty and equals the new one. E.g. ("a","a","x","y") is false and ("","","","r") is
     * true.
     */
    public final boolean isDifferent(String existingName, String newName, String existingReferrer, String newReferrer) {
        boolean existingNameUnset = TextUtils.isEmpty(existingName);
        boolean newNameUnset = TextUtils.isEmpty(newName);
        if (!existingNameUnset && !newNameUnset) {
            Preconditions.checkNotNullRef(existingName);
            return !existingName.equals(newName);
        } else if (existingNameUnset && newNameUnset) {
            if (!TextUtils.isEmpty(existingReferrer) && !TextUtils.isEmpty(newReferrer)) {
                return !existingReferrer.equals(newReferrer);
            } else {
                return !TextUtils.isEmpty(newReferrer);
            }
        } else if (!existingNameUnset) {
            if (TextUtils.isEmpty(newReferrer)) {
                return false;
            }
            return TextUtils.isEmpty(existingReferrer) || !existingReferrer.equals(newReferrer);
        } else {
            return TextUtils.isEmpty(existingReferrer) || !existingReferrer.equals(newReferrer);
        }
    }

    /**
     * Returns null for an empty event name and throws IllegalArgumentException for a name that
     * checkEventName rejects. "_o" is written into a copy, not into the caller's bundle. "_o" is
     * also passed as the exempt key list, so its name skips the name checks, and the true flag
     * leaves only checkParamName for other names. With checkName set, the result also goes through
     * sanitizeParams, which drops null and unsupported values.
     */
    public final EventParcel createConditionalProperty(String origin, String eventName, Bundle bundle, String eventOrigin, long timeToLive, boolean checkName, boolean value) {
        if (TextUtils.isEmpty(eventName)) {
            return null;
        }
        if (checkEventName(eventName) != 0) {
            module.getLogger().getErrorLogger().log("Invalid conditional property event name", module.getServiceBinder().formatConditionalEventName(eventName));
            throw new IllegalArgumentException();
        }
        Bundle bundle1 = bundle != null ? new Bundle(bundle) : new Bundle();
        bundle1.putString("_o", eventOrigin);
        Bundle validateEventParams = validateEventParams(origin, eventName, bundle1, CollectionUtils.listOf("_o"), true);
        if (checkName) {
            validateEventParams = sanitizeParams(validateEventParams);
        }
        Preconditions.checkNotNullRef(validateEventParams);
        return new EventParcel(eventName, new EventParams(validateEventParams), eventOrigin, timeToLive);
    }

    /**
     * Each return* method sends its result wrapped under the key "r". A RemoteException is logged
     * as a warning and not rethrown, so the caller carries on.
     */
    public final void returnBoolean(ResultCallback resultCallback, boolean z) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("r", z);
        try {
            resultCallback.send(bundle);
        } catch (RemoteException e) {
            module.getLogger().getWarnLogger().log("Error returning boolean value to wrapper", e);
        }
    }

    /**
     * Accepts a first code point that is a letter or an underscore (95), then only letters, digits
     * and underscores. It steps by code point, so supplementary letters are judged whole. E.g.
     * "_ep1" passes, while "1abc" and "a-b" fail. Length is checked separately by checkNameLength.
     */
    public final boolean isValidName(String type, String name) {
        if (name == null) {
            module.getLogger().getDebugErrorLogger().log("Name is required and can't be null. Type", type);
            return false;
        } else if (name.length() == 0) {
            module.getLogger().getDebugErrorLogger().log("Name is required and can't be empty. Type", type);
            return false;
        } else {
            int codePointAt = name.codePointAt(0);
            if (!Character.isLetter(codePointAt)) {
                if (codePointAt != 95) {
                    module.getLogger().getDebugErrorLogger().log("Name must start with a letter or _ (underscore). Type, name", type, name);
                    return false;
                }
            }

            int i = Character.charCount(codePointAt);
            int length = name.length();
            while (i < length) {
                codePointAt = name.codePointAt(i);
                if (codePointAt != 95 && !Character.isLetterOrDigit(codePointAt)) {
                    module.getLogger().getDebugErrorLogger().log("Name must consist of letters, digits or _ (underscores). Type, name", type, name);
                    return false;
                }
                i = Character.charCount(codePointAt) + i;
            }
            return true;
        }
    }

    /**
     * Returns true when the name is allowed and false when it is reserved. It fails on any
     * RESERVED_PREFIXES match, then on membership in reservedNames unless notReservedNames also
     * lists the name. E.g. a name in both lists passes, and with null reservedNames only the
     * prefixes apply.
     */
    public final boolean isReservedName(String type, String[] reservedNames, String[] notReservedNames, String name) {
        if (name == null) {
            module.getLogger().getDebugErrorLogger().log("Name is required and can't be null. Type", type);
            return false;
        }
        Preconditions.checkNotNullRef(name);

        for (String prefix : RESERVED_PREFIXES) {
            if (name.startsWith(prefix)) {
                module.getLogger().getDebugErrorLogger().log("Name starts with reserved prefix. Type, name", type, name);
                return false;
            }
        }

        if (reservedNames != null
                && matchesAny(name, reservedNames)
                && (notReservedNames == null || !matchesAny(name, notReservedNames))) {
            module.getLogger().getDebugErrorLogger().log("Name is reserved. Type, name", type, name);
            return false;
        } else {
            return true;
        }
    }

    /**
     * A Bundle[] is a Parcelable[], so it counts too; other collections such as LinkedList do not.
     */
    public final boolean isNestedParam(Object value) {
        return value instanceof Parcelable[]
                || value instanceof ArrayList
                || value instanceof Bundle;
    }

    /**
     * Sends the caller's bundle as it is, without the "r" wrapper used by the other return*
     * methods.
     */
    public final void returnBundle(ResultCallback resultCallback, Bundle bundle) {
        try {
            resultCallback.send(bundle);
        } catch (RemoteException e) {
            module.getLogger().getWarnLogger().log("Error returning bundle value to wrapper", e);
        }
    }

    /**
     * Returns null for a null URI, a non-hierarchical one, or one with none of the seven
     * parameters read in the try block; only those seven decide whether a bundle is built. Each
     * non-empty parameter is copied under its own bundle key, e.g. "utm_source" as "source".
     */
    public final Bundle parseInstallReferrer(Uri uri) {
        if (uri != null) {
            String campaign = null;
            String source = null;
            String medium = null;
            String gclid = null;
            String campaignId = null;
            String dclid = null;
            String srsltid = null;

            try {
                // getQueryParameter throws UnsupportedOperationException for opaque URIs, so
                // reading happens only behind isHierarchical, and the catch logs any such failure
                // and gives null.
                if (uri.isHierarchical()) {
                    campaign = uri.getQueryParameter("utm_campaign");
                    source = uri.getQueryParameter("utm_source");
                    medium = uri.getQueryParameter("utm_medium");
                    gclid = uri.getQueryParameter("gclid");
                    campaignId = uri.getQueryParameter("utm_id");
                    dclid = uri.getQueryParameter("dclid");
                    srsltid = uri.getQueryParameter("srsltid");
                }
            } catch (UnsupportedOperationException e) {
                module.getLogger().getWarnLogger().log("Install referrer url isn't a hierarchical URI", e);
                return null;
            }

            if (TextUtils.isEmpty(campaign)
                    && TextUtils.isEmpty(source)
                    && TextUtils.isEmpty(medium)
                    && TextUtils.isEmpty(gclid)
                    && TextUtils.isEmpty(campaignId)
                    && TextUtils.isEmpty(dclid)
                    && TextUtils.isEmpty(srsltid)) {
                return null;
            } else {
                Bundle bundle = new Bundle();
                if (!TextUtils.isEmpty(campaign)) {
                    bundle.putString("campaign", campaign);
                }
                if (!TextUtils.isEmpty(source)) {
                    bundle.putString("source", source);
                }
                if (!TextUtils.isEmpty(medium)) {
                    bundle.putString("medium", medium);
                }
                if (!TextUtils.isEmpty(gclid)) {
                    bundle.putString("gclid", gclid);
                }

                // The extra parameters matter only after the primary check has passed, so
                // "?utm_term=x" alone returns null while "?utm_source=a&utm_term=x" gives
                // {source=a, term=x}. They are read outside the try because a non-hierarchical URI
                // has already returned null above.
                String term = uri.getQueryParameter("utm_term");
                if (!TextUtils.isEmpty(term)) {
                    bundle.putString("term", term);
                }

                String content = uri.getQueryParameter("utm_content");
                if (!TextUtils.isEmpty(content)) {
                    bundle.putString("content", content);
                }

                String aclid = uri.getQueryParameter("aclid");
                if (!TextUtils.isEmpty(aclid)) {
                    bundle.putString("aclid", aclid);
                }

                String cp1 = uri.getQueryParameter("cp1");
                if (!TextUtils.isEmpty(cp1)) {
                    bundle.putString("cp1", cp1);
                }

                String anid = uri.getQueryParameter("anid");
                if (!TextUtils.isEmpty(anid)) {
                    bundle.putString("anid", anid);
                }

                if (!TextUtils.isEmpty(campaignId)) {
                    bundle.putString("campaign_id", campaignId);
                }

                if (!TextUtils.isEmpty(dclid)) {
                    bundle.putString("dclid", dclid);
                }

                String sourcePlatform = uri.getQueryParameter("utm_source_platform");
                if (!TextUtils.isEmpty(sourcePlatform)) {
                    bundle.putString("source_platform", sourcePlatform);
                }

                String creativeFormat = uri.getQueryParameter("utm_creative_format");
                if (!TextUtils.isEmpty(creativeFormat)) {
                    bundle.putString("creative_format", creativeFormat);
                }

                String marketingTactic = uri.getQueryParameter("utm_marketing_tactic");
                if (!TextUtils.isEmpty(marketingTactic)) {
                    bundle.putString("marketing_tactic", marketingTactic);
                }

                if (!TextUtils.isEmpty(srsltid)) {
                    bundle.putString("srsltid", srsltid);
                }

                return bundle;
            }
        } else {
            return null;
        }
    }

    public final void returnInt(ResultCallback resultCallback, int i) {
        Bundle bundle = new Bundle();
        bundle.putInt("r", i);
        try {
            resultCallback.send(bundle);
        } catch (RemoteException e) {
            module.getLogger().getWarnLogger().log("Error returning int value to wrapper", e);
        }
    }

    /**
     * Returns 2 for a badly formed name or one over 40 code points, and 13 for a reserved one;
     * names in ALLOWED_EVENT_NAMES escape RESERVED_EVENT_NAMES. Event names may start with an
     * underscore here.
     */
    public final int checkEventName(String name) {
        if (!isValidName("event", name)) {
            return 2;
        } else if (!isReservedName("event", EventNameSanitizer.RESERVED_EVENT_NAMES, EventNameSanitizer.ALLOWED_EVENT_NAMES, name)) {
            return 13;
        } else {
            module.getSettings();
            return checkNameLength("event", 40, name) ? 0 : 2;
        }
    }

    public final void returnLong(ResultCallback resultCallback, long value) {
        Bundle bundle = new Bundle();
        bundle.putLong("r", value);
        try {
            resultCallback.send(bundle);
        } catch (RemoteException e) {
            module.getLogger().getWarnLogger().log("Error returning long value to wrapper", e);
        }
    }

    /**
     * Returns 0 or an error code for one value, and may rewrite bundle[paramName] with a truncated
     * array. Array and Bundle values need nestedParams (else 21) and a name in
     * ALLOWED_ARRAY_PARAMS (else 20). When the upload service is usable, they also need a reported
     * version of at least 200900 (else 25). The value is then length-checked, and Bundles inside
     * it are validated in place.
     */
    public final int checkParamValue(String origin, String event, String paramName, Object value, Bundle bundle, List allowedKeys, boolean checkName, boolean nestedParams) {
        int errorCode;
        int maxLength;

        getContextHolder();
        if (isNestedParam(value)) {
            if (!nestedParams) {
                return 21;
            }

            if (!matchesAny(paramName, EventNameSanitizer.ALLOWED_ARRAY_PARAMS)) {
                return 20;
            }

            MeasurementServiceClient serviceClient = module.getUploadManager();
            serviceClient.assertOnExecutor();
            serviceClient.ensureInitialized();
            if (serviceClient.isServiceUsable() && serviceClient.module.getHelper().getGmsVersion() < 200900) {
                return 25;
            }

            module.getSettings();
            int arraySize;
            if (value instanceof Parcelable[]) {
                arraySize = ((Parcelable[]) value).length;
            } else if (value instanceof ArrayList) {
                arraySize = ((ArrayList) value).size();
            } else {
                arraySize = 0;
            }

            // E.g. an ArrayList of 250 bundles is replaced in bundle by a new list holding its
            // first 200, and the code becomes 17. The element checks below still walk the original
            // value, all 250 elements.
            if (arraySize > 200) {
                module.getLogger().getDebugWarnLogger().log(
                        "Parameter array is too long; discarded. Value kind, name, array length",
                        "param",
                        paramName,
                        arraySize
                );
                module.getSettings();
                if (value instanceof Parcelable[]) {
                    Parcelable[] parcelables = (Parcelable[]) value;
                    if (parcelables.length > 200) {
                        bundle.putParcelableArray(paramName, Arrays.copyOf(parcelables, 200));
                    }
                } else if (value instanceof ArrayList) {
                    ArrayList<Parcelable> parcelableList = (ArrayList<Parcelable>) value;
                    if (parcelableList.size() > 200) {
                        bundle.putParcelableArrayList(paramName, new ArrayList<>(parcelableList.subList(0, 200)));
                    }
                }
                errorCode = 17;
            } else {
                errorCode = 0;
            }
        } else {
            errorCode = 0;
        }

        // Strings may be 256 code points when either the event name or the parameter name is
        // underscored, otherwise 100.
        if (!isUnderscored(event) && !isUnderscored(paramName)) {
            module.getSettings();
            maxLength = 100;
        } else {
            module.getSettings();
            maxLength = 256;
        }

        // A plain value that passes returns the array code, 0 or 17. Arrays and Bundles never pass
        // isValueValid, so with nestedParams they go on to the element checks. Any failing value
        // without nestedParams returns 4.
        if (isValueValid("param", paramName, maxLength, value)) {
            return errorCode;
        } else if (nestedParams) {
            if (value instanceof Bundle) {
                validateBundleParams(origin, event, paramName, (Bundle) value, allowedKeys, checkName);
                return errorCode;
            } else {
                Object logValue;
                String errorMessage;

                // Every element must be a Bundle, and each one is validated and edited in place by
                // validateBundleParams. The first non-Bundle element stops the loop with 4, and
                // elements before it stay edited.
                if (value instanceof Parcelable[]) {
                    Parcelable[] parcelables = (Parcelable[]) value;
                    int size = parcelables.length;

                    for (int index = 0; index < size; index++) {
                        Parcelable parcelable = parcelables[index];
                        if (parcelable instanceof Bundle) {
                            validateBundleParams(origin, event, paramName, (Bundle) parcelable, allowedKeys, checkName);
                        } else {
                            logValue = parcelable.getClass();
                            errorMessage = "All Parcelable[] elements must be of type Bundle. Value type, name";
                            module.getLogger().getDebugWarnLogger().log(errorMessage, logValue, paramName);
                            return 4;
                        }
                    }

                    return errorCode;
                } else if (value instanceof ArrayList) {
                    ArrayList elements = (ArrayList) value;
                    int size = elements.size();

                    for (int index = 0; index < size; index++) {
                        Object element = elements.get(index);
                        if (element instanceof Bundle) {
                            validateBundleParams(origin, event, paramName, (Bundle) element, allowedKeys, checkName);
                        } else {
                            // A null element is logged with the text "null" in place of a class.
                            logValue = element != null ? element.getClass() : "null";
                            errorMessage = "All ArrayList elements must be of type Bundle. Value type, name";
                            module.getLogger().getDebugWarnLogger().log(errorMessage, logValue, paramName);
                            return 4;
                        }
                    }

                    return errorCode;
                } else {
                    return 4;
                }
            }
        } else {
            return 4;
        }
    }

    public final void returnString(ResultCallback resultCallback, String value) {
        Bundle bundle = new Bundle();
        bundle.putString("r", value);
        try {
            resultCallback.send(bundle);
        } catch (RemoteException e) {
            module.getLogger().getWarnLogger().log("Error returning string value to wrapper", e);
        }
    }

    /**
     * A non-empty appId decides alone, and adMobAppId is checked only when appId is empty. The
     * first two failures log only when module.isGmpAppIdEmpty() is true.
     */
    public final boolean isAppIdValid(String appId, String adMobAppId) {
        if (!TextUtils.isEmpty(appId)) {
            if (!isValidAppId(appId)) {
                if (module.isGmpAppIdEmpty()) {
                    module.getLogger().getDebugErrorLogger().log("Invalid google_app_id. Firebase Analytics disabled. See https://goo.gl/NAOOOI. provided id", AnalyticsLogger.wrapSensitive(appId));
                }
                return false;
            }
        } else if (TextUtils.isEmpty(adMobAppId)) {
            if (module.isGmpAppIdEmpty()) {
                module.getLogger().getDebugErrorLogger().log("Missing google_app_id. Firebase Analytics disabled. See https://goo.gl/NAOOOI");
            }
            return false;
        } else if (!isValidAppId(adMobAppId)) {
            module.getLogger().getDebugErrorLogger().log("Invalid admob_app_id. Analytics disabled.", AnalyticsLogger.wrapSensitive(adMobAppId));
            return false;
        }
        return true;
    }

    public final void returnBundleList(ResultCallback resultCallback, ArrayList arrayList) {
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("r", arrayList);
        try {
            resultCallback.send(bundle);
        } catch (RemoteException e) {
            module.getLogger().getWarnLogger().log("Error returning bundle list to wrapper", e);
        }
    }

    /**
     * Returns 6 for a badly formed name or one over 24 code points. Returns 15 for a reserved
     * prefix or a name in UserPropertyNames.RESERVED_NAMES; no allow-list applies.
     */
    public final int checkUserPropertyName(String name) {
        if (!isValidName("user property", name)) {
            return 6;
        } else if (!isReservedName("user property", UserPropertyNames.RESERVED_NAMES, null, name)) {
            return 15;
        } else {
            module.getSettings();
            return checkNameLength("user property", 24, name) ? 0 : 6;
        }
    }

    /**
     * Same as checkEventParamName, except that isValidName also accepts a leading underscore.
     */
    public final int checkParamName(String name) {
        if (!isValidName("event param", name)) {
            return 3;
        } else if (!isReservedName("event param", null, null, name)) {
            return 14;
        } else {
            module.getSettings();
            return checkNameLength("event param", 40, name) ? 0 : 3;
        }
    }

    /**
     * Null input gives null. The bytes come from marshall before the finally block runs, and
     * recycle in finally returns the parcel to its pool even if writeToParcel throws.
     */
    public final byte[] parcelableToBytes(Parcelable unsafeParcelable) {
        if (unsafeParcelable == null) {
            return null;
        }

        Parcel parcel = Parcel.obtain();
        try {
            unsafeParcelable.writeToParcel(parcel, 0);
            return parcel.marshall();
        } finally {
            parcel.recycle();
        }
    }

    /**
     * Counts code points, so a name of 40 emoji counts as 40, not 80, against a 40 limit.
     */
    public final boolean checkNameLength(String type, int maxLength, String name) {
        if (name == null) {
            module.getLogger().getDebugErrorLogger().log("Name is required and can't be null. Type", type);
            return false;
        } else if (name.codePointCount(0, name.length()) > maxLength) {
            module.getLogger().getDebugErrorLogger().log("Name is too long. Type, maximum supported length, name", type, maxLength, name);
            return false;
        } else {
            return true;
        }
    }

    /**
     * The output is always null or one of the types putSafeValue stores. Long and Double pass
     * unchanged; Integer, Byte and Short widen to Long; Boolean becomes 1L or 0L; Float becomes
     * Double; text goes through truncateString; other types give null. E.g. 1.5f gives 1.5d and
     * true gives 1L.
     */
    public final Object normalizeValue(int maxLength, Object value, boolean withEllipsis, boolean bundleArraysAllowed) {
        if (value == null) {
            return null;
        } else if (!(value instanceof Long) && !(value instanceof Double)) {
            if (value instanceof Integer) {
                return (long) ((Integer) value);
            } else if (value instanceof Byte) {
                return (long) ((Byte) value).byteValue();
            } else if (value instanceof Short) {
                return (long) ((Short) value).shortValue();
            } else if (value instanceof Boolean) {
                return !((Boolean) value).booleanValue() ? 0L : 1L;
            } else if (value instanceof Float) {
                return ((Float) value).doubleValue();
            } else if (!(value instanceof String)
                    && !(value instanceof Character)
                    && !(value instanceof CharSequence)) {
                // With bundleArraysAllowed, each Bundle element is cleaned by sanitizeParams.
                // Non-Bundle Parcelables and Bundles that end up empty are dropped, so the result
                // can be shorter than the input. ArrayList values are not handled on this path and
                // give null.
                if (bundleArraysAllowed && (value instanceof Bundle[] || value instanceof Parcelable[])) {
                    List validParams = new ArrayList<>();
                    for (Parcelable parcelable : (Parcelable[]) value) {
                        if (parcelable instanceof Bundle) {
                            Bundle sanitized = sanitizeParams((Bundle) parcelable);
                            if (!sanitized.isEmpty()) {
                                validParams.add(sanitized);
                            }
                        }
                    }

                    return validParams.toArray(new Bundle[validParams.size()]);
                } else {
                    return null;
                }
            } else {
                return truncateString(value.toString(), maxLength, withEllipsis);
            }
        } else {
            return value;
        }
    }

    /**
     * adId and packageName must be non-empty. "&ddl_test=1" is added when packageName equals the
     * settings' debug app id. MalformedURLException and IllegalArgumentException are logged and
     * give null.
     */
    public final URL buildDeferredDeepLinkUrl(long version, String packageName, String adId, long retry) {
        try {
            Preconditions.checkNonEmptyString(adId);
            Preconditions.checkNonEmptyString(packageName);
            // E.g. with getGmsVersion returning 12345, this gives "v73000.12345".
            String formattedVersion = String.format("v%s.%s", 73000L, getGmsVersion());
            // The system property debug.deferred.deeplink (the settings' deferred deep-link
            // override) points the request at another server, such as one on this machine.
            String server = module.getSettings().getDeferredDeeplinkOverride();
            if (TextUtils.isEmpty(server)) {
                server = "https://www.googleadservices.com";
            }
            String urlString = String.format("%s/pagead/conversion/app/deeplink?id_type=adid&sdk_version=%s&rdid=%s&bundleid=%s&retry=%s", server, formattedVersion, adId, packageName, retry);
            if (packageName.equals(module.getSettings().getDebugAppId())) {
                urlString = urlString.concat("&ddl_test=1");
            }

            return new URL(urlString);
        } catch (MalformedURLException | IllegalArgumentException e) {
            module.getLogger().getErrorLogger().log("Failed to create BOW URL for Deferred Deep Link. exception", e.getMessage());
            return null;
        }
    }

    /**
     * Writes only when this is the bundle's first error, so later errors never overwrite "_ev" or
     * "_el". "_ev" holds param cut to 40 code points, with "..." added when it was longer. "_el"
     * holds the UTF-16 length of a text value; non-text values, such as the Boolean.FALSE passed
     * for code 17, add no "_el".
     */
    public final void setErrorParam(Bundle bundle, int errorCode, String param, String rawParam, Object value) {
        if (setErrorCode(bundle, errorCode)) {
            module.getSettings();
            bundle.putString("_ev", truncateString(param, 40, true));
            if (value != null) {
                Preconditions.checkNotNullRef(bundle);
                if (value instanceof String || value instanceof CharSequence) {
                    bundle.putLong("_el", value.toString().length());
                }
            }
        }
    }

    /**
     * Stores only Long, String, Double and Bundle[]. Anything else, null included, is skipped and
     * logged when a key is given, and any earlier value under that key stays in place.
     */
    public final void putSafeValue(Bundle bundle, String str, Object obj) {
        if (bundle != null) {
            if (obj instanceof Long) {
                bundle.putLong(str, ((Long) obj).longValue());
            } else if (obj instanceof String) {
                bundle.putString(str, String.valueOf(obj));
            } else if (obj instanceof Double) {
                bundle.putDouble(str, ((Double) obj).doubleValue());
            } else if (obj instanceof Bundle[]) {
                bundle.putParcelableArray(str, (Bundle[]) obj);
            } else if (str != null) {
                String simpleName = obj != null ? obj.getClass().getSimpleName() : null;
                module.getLogger().getDebugWarnLogger().log(
                        "Not putting event parameter. Invalid value type. name, type",
                        module.getServiceBinder().formatParamName(str),
                        simpleName
                );
            }
        }
    }

    /**
     * Validates a child bundle in place. Keys are first copied into a TreeSet, so entries can be
     * removed during the loop and are visited in sorted order. Keys in validParamKeys skip the
     * name checks, and skipNameCheck drops only the letter-first check. Nested values inside the
     * child give 22, and checkParamValue is called with nestedParams false. Failing entries are
     * recorded with setErrorParam and removed, except a failing "_ev".
     */
    public final void validateBundleParams(String origin, String eventName, String paramName, Bundle bundle, List validParamKeys, boolean skipNameCheck) {
        if (bundle != null) {
            module.getSettings();
            TreeSet<String> keys = new TreeSet<>(bundle.keySet());
            int index = 0;

            for (String key : keys) {
                int errorCode;
                if (validParamKeys != null && validParamKeys.contains(key)) {
                    errorCode = 0;
                } else {
                    errorCode = skipNameCheck ? 0 : checkEventParamName(key);
                    if (errorCode == 0) {
                        errorCode = checkParamName(key);
                    }
                }

                if (errorCode != 0) {
                    setErrorParam(bundle, errorCode, key, key, errorCode == 3 ? key : null);
                    bundle.remove(key);
                } else {
                    if (isNestedParam(bundle.get(key))) {
                        module.getLogger().getDebugWarnLogger().log(
                                "Nested Bundle parameters are not allowed; discarded. event name, param name, child param name",
                                eventName,
                                paramName,
                                key
                        );
                        errorCode = 22;
                    } else {
                        errorCode = checkParamValue(origin, eventName, key, bundle.get(key), bundle, validParamKeys, skipNameCheck, false);
                    }

                    if (errorCode != 0 && !"_ev".equals(key)) {
                        setErrorParam(bundle, errorCode, key, key, bundle.get(key));
                        bundle.remove(key);
                    } else if (isValidCustomParam(key) && !matchesAny(key, EventNameSanitizer.ALLOWED_EVENT_PARAMS)) {
                        if (++index <= 0) {
                            continue;
                        }

                        module.getLogger().getDebugErrorLogger().log(
                                "Item cannot contain custom parameters",
                                module.getServiceBinder().formatEventName(eventName),
                                module.getServiceBinder().formatBundle(bundle)
                        );
                        setErrorCode(bundle, 23);
                        bundle.remove(key);
                    }
                }
            }
        }
    }

    /**
     * The seed is read before the lock is taken. With a seed, ids come from the counter in order.
     * compareAndSet moves -1 to 1, so once the counter wraps past Long.MAX_VALUE it skips -1 and
     * 0. Without a seed, each call builds a Random from nanoTime XOR the clock's milliseconds and
     * adds the next idOffset.
     */
    public final long generateUniqueId() {
        long seed;
        seed = randomIdSeed.get();
        synchronized (randomIdSeed) {

            if (seed != 0L) {
                randomIdSeed.compareAndSet(-1L, 1L);
                return randomIdSeed.getAndIncrement();
            }
            long newSeed = new Random(System.nanoTime() ^ module.getClock().currentTimeMillis()).nextLong();
            idOffset++;
            return newSeed + idOffset;
        }
    }

    public final void returnByteArray(ResultCallback resultCallback, byte[] bArr) {
        Bundle bundle = new Bundle();
        bundle.putByteArray("r", bArr);
        try {
            resultCallback.send(bundle);
        } catch (RemoteException e) {
            module.getLogger().getWarnLogger().log("Error returning byte array to wrapper", e);
        }
    }

    /**
     * Reads 16 random bytes as a non-negative BigInteger and prints exactly 32 lowercase hex
     * digits; %032x zero-pads, so leading zero bytes do not shorten the result.
     */
    public final String generateRandomHex() {
        byte[] bytes = new byte[16];
        getSecureRandom().nextBytes(bytes);
        return String.format(Locale.US, "%032x", new BigInteger(1, bytes));
    }

    /**
     * A checkPermission result of 0 is PERMISSION_GRANTED; any other result is logged at debug
     * level and gives false.
     */
    public final boolean isPermissionGranted(String permission) {
        getContextHolder();
        if (PackageManagers.get(module.getContext()).checkPermission(permission, module.getContext().getPackageName()) == 0) {
            return true;
        } else {
            module.getLogger().getDebugLogger().log("Permission not granted", permission);
            return false;
        }
    }

    /**
     * Like isValidName, but the first code point must be a letter, not an underscore.
     * firstCodePoint is reassigned to the current code point on each pass, so the loop steps by
     * that code point's width.
     */
    public final boolean isValidFirstLetterName(String type, String name) {
        if (name == null) {
            module.getLogger().getDebugErrorLogger().log("Name is required and can't be null. Type", type);
            return false;
        } else if (name.length() == 0) {
            module.getLogger().getDebugErrorLogger().log("Name is required and can't be empty. Type", type);
            return false;
        } else {
            int firstCodePoint = name.codePointAt(0);
            if (!Character.isLetter(firstCodePoint)) {
                module.getLogger().getDebugErrorLogger().log("Name must start with a letter. Type, name", type, name);
                return false;
            } else {
                int i = Character.charCount(firstCodePoint);
                for (int length = name.length(); i < length; i += Character.charCount(firstCodePoint)) {
                    int codePoint = name.codePointAt(i);
                    if (codePoint != 95 && !Character.isLetterOrDigit(codePoint)) {
                        module.getLogger().getDebugErrorLogger().log("Name must consist of letters, digits or _ (underscores). Type, name", type, name);
                        return false;
                    }
                    firstCodePoint = codePoint;
                }

                return true;
            }
        }
    }

    /**
     * Returns a validated copy, or null for a null input. Keys are visited in sorted order, and
     * reserved keys skip the name checks. With nestedParamsAllowed, only checkParamName runs, so
     * underscored names pass. Bundle and array values are allowed only when eventName is in
     * CONDITIONAL_EVENT_NAMES. Values are read from the original bundle, while truncation and
     * removal happen on the copy.
     */
    public final Bundle validateEventParams(String origin, String eventName, Bundle bundle, List reservedParams, boolean nestedParamsAllowed) {
        boolean nestedAllowed = matchesAny(eventName, EventNameSanitizer.CONDITIONAL_EVENT_NAMES);
        if (bundle != null) {
            Bundle newParams = new Bundle(bundle);
            int maxParams = module.getSettings().getDefaultMaxEvents();
            int acceptedParamCount = 0;

            for (String key : new TreeSet<>(bundle.keySet())) {
                int errorCode;
                if (reservedParams != null && reservedParams.contains(key)) {
                    errorCode = 0;
                } else {
                    errorCode = nestedParamsAllowed ? 0 : checkEventParamName(key);
                    if (errorCode == 0) {
                        errorCode = checkParamName(key);
                    }
                }

                if (errorCode != 0) {
                    setErrorParam(newParams, errorCode, key, key, errorCode == 3 ? key : null);
                    newParams.remove(key);
                } else {
                    errorCode = checkParamValue(origin, eventName, key, bundle.get(key), newParams, reservedParams, nestedParamsAllowed, nestedAllowed);
                    // Code 17 keeps the truncated array that checkParamValue wrote and records the
                    // error without "_el". Code 21 records the event name in "_ev" instead of the
                    // key. A failing "_ev" entry is kept.
                    if (errorCode == 17) {
                        setErrorParam(newParams, 17, key, key, Boolean.FALSE);
                    } else if (errorCode != 0 && !"_ev".equals(key)) {
                        setErrorParam(newParams, errorCode, errorCode == 21 ? eventName : key, key, bundle.get(key));
                        newParams.remove(key);
                        continue;
                    }

                    // Underscored keys other than "_ep" do not count toward maxParams.
                    if (!isValidCustomParam(key)) {
                        continue;
                    }

                    acceptedParamCount++;

                    // Keys are sorted, so the ones removed are the alphabetically last. With a
                    // limit of 25 and 27 custom keys, the last two go, and code 5 is recorded only
                    // if no earlier error exists.
                    if (acceptedParamCount > maxParams) {
                        module.getLogger().getDebugErrorLogger().log(
                                "Event can't contain more than " + maxParams + " params",
                                module.getServiceBinder().formatEventName(eventName),
                                module.getServiceBinder().formatBundle(bundle)
                        );
                        setErrorCode(newParams, 5);
                        newParams.remove(key);
                    }
                }
            }

            return newParams;
        } else {
            return null;
        }
    }

    /**
     * Adds the offset in minutes to the millisecond time and truncates to whole days. E.g.
     * 82,800,000 ms (23 hours) with an offset of 60 gives 86,400,000 / 86,400,000 = 1, while an
     * offset of 0 gives 0. Integer division rounds toward zero, so negative sums round up toward
     * day 0.
     */
    public final long calculateDays(long timeMillis, long offsetMinutes) {
        return (timeMillis + (offsetMinutes * 60000L)) / 86_400_000L;
    }

    /**
     * Applies the same sorted counting as validateEventParams, in place on an envelope. Custom
     * keys past maxAllowed are removed, and code 5 is set if no error is present yet. E.g.
     * maxAllowed 2 with custom keys a, b and c removes c.
     */
    public final void limitEventParams(EventEnvelope eventEnvelope, int maxAllowed) {
        TreeSet<String> keys = new TreeSet<>(eventEnvelope.params.keySet());
        int count = 0;

        for (String key : keys) {
            if (isValidCustomParam(key)) {
                count++;
                if (count > maxAllowed) {
                    module.getLogger().getDebugErrorLogger().log(
                            "Event can't contain more than " + maxAllowed + " params",
                            module.getServiceBinder().formatEventName(eventEnvelope.name),
                            module.getServiceBinder().formatBundle(eventEnvelope.params)
                    );
                    setErrorCode(eventEnvelope.params, 5);
                    eventEnvelope.params.remove(key);
                }
            }
        }
    }

    /**
     * Copies only keys absent from target, so target's own values win. Each copy goes through
     * module.getHelper().putSafeValue, so unsupported types are dropped.
     */
    public final void putMissingParams(Bundle target, Bundle defaults) {
        if (defaults == null) {
            return;
        }

        for (String key : defaults.keySet()) {
            if (!target.containsKey(key)) {
                module.getHelper().putSafeValue(target, key, defaults.get(key));
            }
        }
    }

    /**
     * Asks AvailabilityHelper for an error code for this context, measured against the fixed value
     * 12451000.
     */
    public final int getPlayServicesStatus(int unused) {
        AvailabilityHelper gmsAvailability = AvailabilityHelper.getInstance();
        return gmsAvailability.getServicesErrorCode(module.getContext(), 12451000);
    }

    /**
     * Null or empty ids give false without reading settings; otherwise equality with the settings'
     * debug app id decides.
     */
    public final boolean isSameAppInstanceId(String id) {
        if (TextUtils.isEmpty(id)) {
            return false;
        }
        String appInstanceId = module.getSettings().getDebugAppId();
        module.getContextHolder();
        return appInstanceId.equals(id);
    }
}
