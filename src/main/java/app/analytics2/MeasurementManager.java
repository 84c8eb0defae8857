/*
 * Validates events, user properties, conditional user properties, consent and default event
 * parameters, then hands them to the module's executor and upload manager. Public entry points
 * such as logEvent, setConditionalUserProperty and setConsentSettings copy or check input on the
 * calling thread and queue a task. Worker-side methods, the ones that call assertOnExecutor, do
 * the real work; logEventInternal is the main one, filtering and validating each event before
 * passing it to the upload manager and registered listeners. Consent state is shared across
 * threads under consentLock, and appLaunchPending links recordAppLaunchOrUpdate,
 * handleAppFirstOpen and resetAnalyticsData so first-open work runs once per enabled period.
 */
package app.analytics2;

import app.collection.SmallLinkedMap;
import app.common.Preconditions;
import app.measurement.LazyFlagGate;
import app.util.CollectionUtils;
import app.util.MainThreadUtils;
import app.util.TextUtils2;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Front-end measurement state built on the shared module from the superclass. Most fields are read
 * and written on the executor thread. consentSettings and consentPrecedence change only under
 * consentLock, and appInstanceId and sequenceCounter are atomic because callers on other threads
 * touch them.
 */
public final class MeasurementManager extends InitializableComponent2 {
    /**
     * Built in the constructor from the same owner that is passed to the superclass.
     */
    public final EventDispatcher eventDispatcher;

    /**
     * At most one interceptor is held. When it is set, public events whose names are not
     * underscored and whose origin is not "am" go to it instead of the upload path; see
     * logEventInternal.
     */
    public EventLogger eventInterceptor;

    /**
     * Removed from the Application by unregisterLifecycleCallbacks when non-null.
     */
    public ActivityLifecycleTracker lifecycleCallbacks;

    /**
     * Current merged consent, starting with both storage values unset. It is replaced only inside
     * consentLock in setConsentSettings.
     */
    public ConsentSettings consentSettings;

    /**
     * Precedence of the source that last applied consent; starts at 100. A proposal applies only
     * when ConsentSettings.isAtMost(proposed, this) holds.
     */
    public int consentPrecedence;

    /**
     * Guards the read-compare-merge-write of consentSettings and consentPrecedence as one step.
     */
    public final Object consentLock = new Object();

    /**
     * True until handleAppFirstOpen completes its work. resetAnalyticsData sets it back to the
     * inverse of whether collection is enabled.
     */
    public boolean appLaunchPending;

    /**
     * A copy-on-write set, so the worker can iterate it in logEventInternal while other threads
     * register or unregister listeners. Adding a listener twice, or removing one that is absent,
     * only logs an error.
     */
    public final Set eventListeners = new CopyOnWriteArraySet();

    /**
     * Set on the first event that gets past the safelist, so the reflective initialization is
     * tried at most once per instance, even when it fails.
     */
    public boolean tagManagerLoading;

    /**
     * Cached instance id. It is cleared when consent becomes more restrictive and in
     * resetAppInstanceId, and refilled only through setAppInstanceId.
     */
    public final AtomicReference appInstanceId;

    /**
     * Timestamp of the last persisted consent. It starts at -1, so a non-negative timestamp is
     * never dropped as out of date on the first write.
     */
    public long consentTimestamp;

    /**
     * Source of the last persisted consent; starts at 100 and is updated together with
     * consentTimestamp.
     */
    public int consentSource;

    /**
     * Gives each accepted consent change a sequence number, which is passed into the task queued
     * for it.
     */
    public final AtomicLong sequenceCounter;

    /**
     * Passed as the origin schema to every sendErrorEvent call in this class.
     */
    public final MessageSchema eventOriginSource;

    public MeasurementManager(MeasurementManager2 measurementManager2) {
        super(measurementManager2);
        appLaunchPending = true;
        eventOriginSource = new OriginSchema(this);
        appInstanceId = new AtomicReference();
        consentSettings = new ConsentSettings(null, null);
        consentPrecedence = 100;
        consentTimestamp = -1L;
        consentSource = 100;
        sequenceCounter = new AtomicLong(0L);
        eventDispatcher = new EventDispatcher(measurementManager2);
    }

    /**
     * Always persists the value as set through the API by passing true, whatever the third
     * argument is.
     */
    public static void setMeasurementEnabledFromApi(MeasurementManager measurementManager, Boolean bool, boolean z) {
        measurementManager.setMeasurementEnabled(bool, true);
    }

    /**
     * Refreshes the app config when, for analytics or ad storage, the first settings grant what
     * the second do not, or when isMoreRestrictiveIn reports a narrowing. Example: the first
     * grants analytics storage and the second does not, so the loop stops at index 0 and the
     * config is refreshed.
     */
    public static void notifyConsentChanged(MeasurementManager measurementManager, ConsentSettings consentSettings, ConsentSettings consentSettings2) {
        ConsentType[] consentTypeArr = {ConsentType.ANALYTICS_STORAGE, ConsentType.AD_STORAGE};
        int i = 0;
        boolean z = false;
        // Checks the two types in order and stops at the first one granted by the first settings
        // but not by the second.
        while (true) {
            if (i >= 2) {
                break;
            }
            ConsentType consentType = consentTypeArr[i];
            if (!consentSettings2.isGranted(consentType) && consentSettings.isGranted(consentType)) {
                z = true;
                break;
            }
            i++;
        }
        // An independent second test; either result alone triggers the refresh.
        boolean isNewlyDeniedFor = consentSettings.isMoreRestrictiveIn(consentSettings2, ConsentType.ANALYTICS_STORAGE, ConsentType.AD_STORAGE);
        if (z || isNewlyDeniedFor) {
            measurementManager.module.getAppConfig().refresh();
        }
    }

    public static void runRecordAppLaunch(MeasurementManager measurementManager) {
        measurementManager.recordAppLaunchOrUpdate();
    }

    /**
     * Must run on the executor. It writes consent to preferences only when the proposal is not
     * stale and storage accepts the source. The in-memory timestamp and source are updated only
     * after a successful write, so they track what was persisted. z is passed to uploadAfterFlush,
     * and z2 additionally requests the app instance id into a fresh reference that is discarded
     * here.
     */
    public static void persistConsentSettings(MeasurementManager measurementManager, ConsentSettings consentSettings, int i, long j, boolean z, boolean z2) {
        measurementManager.assertOnExecutor();
        measurementManager.ensureInitialized();
        // Stale means not newer and isAtMost(stored source, proposed) holds. Example: stored
        // timestamp 500. A proposal at 400 is dropped if the source test passes, while one at 600
        // always gets past this check.
        if (j <= measurementManager.consentTimestamp && ConsentSettings.isAtMost(measurementManager.consentSource, i)) {
            measurementManager.module.getLogger().getInfoLogger().log("Dropped out-of-date consent setting, proposed settings", consentSettings);
            return;
        }
        MeasurementPreferences storage = measurementManager.module.getStorage();
        MeasurementManager2 owner = storage.module;
        storage.assertOnExecutor();
        // A second, storage-side precedence check. A rejected source leaves the timestamp and
        // source fields unchanged.
        if (storage.isConsentSourceAllowed(i)) {
            SharedPreferences.Editor edit = storage.getPreferences().edit();
            edit.putString("consent_settings", consentSettings.serialize());
            edit.putInt("consent_source", i);
            edit.apply();
            measurementManager.consentTimestamp = j;
            measurementManager.consentSource = i;
            measurementManager.module.getUploadManager().uploadAfterFlush(z);
            if (z2) {
                measurementManager.module.getUploadManager().getAppInstanceId(new AtomicReference());
            }
            return;
        }
        measurementManager.module.getLogger().getInfoLogger().log("Lower precedence consent source ignored, proposed source", Integer.valueOf(i));
    }

    /**
     * Does nothing unless the application context is an Application and callbacks were assigned.
     */
    public final void unregisterLifecycleCallbacks() {
        if ((module.getContext().getApplicationContext() instanceof Application) && lifecycleCallbacks != null) {
            ((Application) module.getContext().getApplicationContext()).unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
        }
    }

    /**
     * Returns null when the scheduler has no current screen.
     */
    public final String getCurrentScreenName() {
        ConsentSettings2 screen = module.getScheduler().getCurrentScreen();
        if (screen != null) {
            return screen.name;
        }
        return null;
    }

    /**
     * Uses the current clock time with both flags true, so routeEvent queues the event with
     * default parameters and the interceptor enabled.
     */
    public final void logEvent(String str, String str2, Bundle bundle) {
        routeEvent(str, str2, bundle, true, true, module.getClock().currentTimeMillis());
    }

    /**
     * Hands runAndWait a 15000 ms wait and the reference the task fills, and casts whatever
     * runAndWait returns.
     */
    public final String getStringTestFlag() {
        AtomicReference atomicReference = new AtomicReference();
        return (String) module.getExecutor().runAndWait(atomicReference, 15000L, "String test flag value", new BlockingGetRunnable(this, atomicReference));
    }

    @Override
    public final boolean shouldDefer() {
        return false;
    }

    /**
     * May be null after a consent narrowing or reset, until setAppInstanceId runs again.
     */
    public final String getAppInstanceId() {
        return (String) appInstanceId.get();
    }

    /**
     * The write itself happens on the executor inside UserPropertySetRunnable.
     */
    public final void queueUserProperty(String str, String str2, long j, Object obj) {
        module.getExecutor().execute(new UserPropertySetRunnable(this, str, str2, obj, j));
    }

    /**
     * Runs each event through fixed stages: collection and safelist gates, one-time reflective
     * init, default parameters, public name check, screen parameters, interceptor hand-off, upload
     * gate, full name check, parameter validation, engagement and rollout handling, session
     * expiry, nested-bundle normalization, then delivery. z enables default parameters and the
     * interceptor, z2 sanitizes parameters before delivery, and z3 skips the public-name check. A
     * failed stage returns early, so later stages never see the event.
     */
    public final void logEventInternal(String str, String str2, long j, Bundle bundle, boolean z, boolean z2, boolean z3, String str3) {
        Preconditions.checkNonEmptyString(str);
        Preconditions.checkNotNullRef(bundle);
        assertOnExecutor();
        ensureInitialized();
        if (!module.isCollectionEnabled()) {
            module.getLogger().getDebugLogger().log("Event not sent since app measurement is disabled");
            return;
        }
        // A null safelist means no filtering. A non-null list, even an empty one, lets only the
        // names it contains through.
        List<String> safelist = module.getAppConfig().getSafelist();
        if (safelist != null) {
            if (!safelist.contains(str2)) {
                module.getLogger().getDebugLogger().log("Dropping non-safelisted event. event name, origin", str2, str);
                return;
            }
        }
        // Tag Manager is initialized through reflection once, on the first logged event
        if (!tagManagerLoading) {
            // Set before the attempt, so a missing class or failed invocation is not retried on
            // later events.
            tagManagerLoading = true;
            try {
                // Class.forName here initializes the class. The app's class loader is used when
                // isAnalyticsEnabled is false, the default loader otherwise.
                Class<?> cls = !module.isAnalyticsEnabled() ? Class.forName("com.google.android.gms.tagmanager.TagManagerService", true, module.getContext().getClassLoader()) : Class.forName("com.google.android.gms.tagmanager.TagManagerService");
                try {
                    // Calls the static initialize(Context) by reflection. Any failure is only
                    // logged, and the event continues.
                    cls.getDeclaredMethod("initialize", Context.class).invoke(null, module.getContext());
                } catch (Exception e) {
                    module.getLogger().getErrorLogger().log("Failed to invoke Tag Manager's initialize() method", e);
                }
            } catch (ClassNotFoundException unused) {
                module.getLogger().getInfoLogger().log("Tag Manager is not found and thus will not be used");
            }
        }
        // A "_cmp" event carrying "gclid" first stores that value as the "_lgclid" user property
        // with origin "auto", timestamped now rather than with j.
        if ("_cmp".equals(str2) && bundle.containsKey("gclid")) {
            module.getContextHolder();
            setUserProperty("auto", "_lgclid", bundle.getString("gclid"), module.getClock().currentTimeMillis());
        }
        module.getContextHolder();
        // Defaults are merged only for z events whose name passes isNotErrorParam, using the
        // stored default-parameter bundle.
        if (z && AnalyticsUtils.isNotErrorParam(str2)) {
            module.getHelper().putMissingParams(bundle, module.getStorage().defaultEventParameters.getValue());
        }
        // Public name check, skipped when z3 is set or the name is "_iap". nameError starts at 2.
        // A failed first-letter check leaves 2, isReservedName returning false gives 13, a passing
        // 40-character length check gives 0, and a failing one leaves 2.
        if (!z3) {
            module.getContextHolder();
            if (!"_iap".equals(str2)) {
                AnalyticsUtils helper = module.getHelper();
                int nameError = 2;
                if (helper.isValidFirstLetterName("event", str2)) {
                    if (!helper.isReservedName("event", EventNameSanitizer.RESERVED_NAMES, EventNameSanitizer.PREFIXES, str2)) {
                        nameError = 13;
                    } else {
                        helper.module.getSettings();
                        if (helper.checkNameLength("event", 40, str2)) {
                            nameError = 0;
                        }
                    }
                }
                // Sends the code as an error event under "_ev" with the name truncated to 40 and
                // its original length, 0 for null, then drops the event.
                if (nameError != 0) {
                    module.getLogger().getWarnLogger().log("Invalid public event name. Event will not be logged (FE)", module.getServiceBinder().formatEventName(str2));
                    AnalyticsUtils helper2 = module.getHelper();
                    module.getSettings();
                    String truncateString = helper2.truncateString(str2, 40, true);
                    int length = str2 != null ? str2.length() : 0;
                    module.getHelper().sendErrorEvent(eventOriginSource, null, nameError, "_ev", truncateString, length);
                    return;
                }
            }
        }
        module.getContextHolder();
        ConsentSettings2 loggedScreen = module.getScheduler().getLoggedScreen(false);
        // The logged screen is marked open unless the bundle already carries _sc.
        if (loggedScreen != null && !bundle.containsKey("_sc")) {
            loggedScreen.open = true;
        }
        // Screen parameters are added with the flag set only for z events that are not z3.
        AnalyticsUtils.setScreenParams(loggedScreen, bundle, z && !z3);
        // Events from the "am" origin bypass both the interceptor and the listeners.
        boolean equals = "am".equals(str);
        boolean isUnderscored = AnalyticsUtils.isUnderscored(str2);
        // Non-"am" events stop here after going to the interceptor with their timestamp. "am"
        // events fall through to the normal upload path.
        if (z && eventInterceptor != null && !isUnderscored) {
            if (!equals) {
                module.getLogger().getDebugLogger().log("Passing event to registered event handler (FE)", module.getServiceBinder().formatEventName(str2), module.getServiceBinder().formatBundle(bundle));
                Preconditions.checkNotNullRef(eventInterceptor);
                eventInterceptor.logEvent(str, str2, bundle, j);
                return;
            }
            equals = true;
        }
        // Dropped silently when upload is not allowed; nothing is logged.
        if (!module.isUploadAllowed()) {
            return;
        }
        // Full name check via checkEventName. Unlike the public check, it applies even when z3 is
        // set, and it reports str3 with the error.
        int checkEventName = module.getHelper().checkEventName(str2);
        if (checkEventName != 0) {
            module.getLogger().getWarnLogger().log("Invalid event name. Event will not be logged (FE)", module.getServiceBinder().formatEventName(str2));
            AnalyticsUtils helper3 = module.getHelper();
            module.getSettings();
            String truncateString = helper3.truncateString(str2, 40, true);
            int length = str2 != null ? str2.length() : 0;
            module.getHelper().sendErrorEvent(eventOriginSource, str3, checkEventName, "_ev", truncateString, length);
            return;
        }
        // Passed as the list of internal parameter names to validateEventParams, together with z3.
        List internalParams = CollectionUtils.listOf(new String[]{"_o", "_sn", "_sc", "_si"});
        Bundle validateEventParams = module.getHelper().validateEventParams(str3, str2, bundle, internalParams, z3);
        Preconditions.checkNotNullRef(validateEventParams);
        module.getContextHolder();
        // For "_ae" with a logged screen, the time since resetTime is added as engagement and the
        // mark moves to now. Example: mark at 10000 and elapsedRealtime 13500 adds 3500. A gap of
        // zero or less adds nothing but still moves the mark.
        if (module.getScheduler().getLoggedScreen(false) != null && "_ae".equals(str2)) {
            ResetOwner resetOwner = module.getDiagnostics().resetOwner;
            long elapsedRealtime = resetOwner.owner.module.getClock().elapsedRealtime();
            long j2 = elapsedRealtime - resetOwner.resetTime;
            resetOwner.resetTime = elapsedRealtime;
            if (j2 > 0) {
                module.getHelper().addEngagementTime(validateEventParams, j2);
            }
        }
        LazyFlagGate.initializeAndCheck();
        if (module.getSettings().readBooleanFlag(null, ConfigKeys.SESSION_ROLLOUT)) {
            // A non-"auto" "_ssr" has its "_ffr" value normalized (empty becomes null, otherwise
            // trimmed) and compared with the stored rollouts value. Example: stored "a,b" and
            // incoming " a,b " compare equal and the event is dropped; a different value replaces
            // the stored one.
            if (!"auto".equals(str) && "_ssr".equals(str2)) {
                AnalyticsUtils helper4 = module.getHelper();
                String str7 = validateEventParams.getString("_ffr");
                if (TextUtils2.isEmpty(str7)) {
                    str7 = null;
                } else if (str7 != null) {
                    str7 = str7.trim();
                }
                if (ObjectEquality.equal(str7, helper4.module.getStorage().firebaseFeatureRollouts.getValue())) {
                    helper4.module.getLogger().getDebugLogger().log("Not logging duplicate session_start_with_rollout event");
                    return;
                }
                helper4.module.getStorage().firebaseFeatureRollouts.setValue(str7);
            } else if ("_ae".equals(str2)) {
                String value = module.getHelper().module.getStorage().firebaseFeatureRollouts.getValue();
                if (!TextUtils.isEmpty(value)) {
                    validateEventParams.putString("_ffr", value);
                }
            }
        }
        // Holds only the validated bundle. The delivery loop names index 0 after the event and
        // would name any later entry "_ep".
        ArrayList arrayList = new ArrayList();
        arrayList.add(validateEventParams);
        // With a pause recorded, an expired session at j and the app backgrounded, the session
        // properties are cleared by setting null. Those calls still pass the collection and upload
        // gates in setUserProperty.
        if (module.getStorage().lastPauseTime.getValue() > 0) {
            if (module.getStorage().isSessionExpired(j)) {
                if (module.getStorage().appBackgrounded.getValue()) {
                    module.getLogger().getInfoLogger().log("Current session is expired, remove the session number, ID, and engagement time");
                    setUserProperty("auto", "_sid", null, module.getClock().currentTimeMillis());
                    setUserProperty("auto", "_sno", null, module.getClock().currentTimeMillis());
                    setUserProperty("auto", "_se", null, module.getClock().currentTimeMillis());
                }
            }
        }
        // Only a long value of exactly 1 triggers it; missing reads as 0. The session starts or
        // extends at the event's own timestamp.
        if (validateEventParams.getLong("extend_session", 0L) == 1) {
            module.getLogger().getInfoLogger().log("EXTEND_SESSION param attached: initiate a new session or extend the current active session");
            module.getDiagnostics().sessionController.startSession(j, true);
        }
        // The keys are copied and sorted before the loop, so the bundle is not rewritten while its
        // own key set is being iterated, and the order is fixed. Values that are a Bundle, a
        // Parcelable[] or an ArrayList are stored back as a Bundle[] under the same key.
        ArrayList arrayList2 = new ArrayList(validateEventParams.keySet());
        Collections.sort(arrayList2);
        int size = arrayList2.size();
        for (int i = 0; i < size; i++) {
            String str8 = (String) arrayList2.get(i);
            if (str8 != null) {
                module.getHelper();
                Object obj = validateEventParams.get(str8);
                Bundle[] bundleArr = null;
                if (obj instanceof Bundle) {
                    bundleArr = new Bundle[]{(Bundle) obj};
                } else if (obj instanceof Parcelable[]) {
                    Parcelable[] parcelableArr = (Parcelable[]) obj;
                    bundleArr = (Bundle[]) Arrays.copyOf(parcelableArr, parcelableArr.length, Bundle[].class);
                } else if (obj instanceof ArrayList) {
                    ArrayList arrayList3 = (ArrayList) obj;
                    bundleArr = (Bundle[]) arrayList3.toArray(new Bundle[arrayList3.size()]);
                }
                if (bundleArr != null) {
                    validateEventParams.putParcelableArray(str8, bundleArr);
                }
            }
        }
        // Each bundle gets "_o" set to the origin, is sanitized when z2 is set, and goes to the
        // upload manager as an EventParcel with str3.
        for (int i2 = 0; i2 < arrayList.size(); i2++) {
            Bundle bundle3 = (Bundle) arrayList.get(i2);
            String str9 = i2 != 0 ? "_ep" : str2;
            bundle3.putString("_o", str);
            if (z2) {
                bundle3 = module.getHelper().sanitizeParams(bundle3);
            }
            EventParams eventParams = new EventParams(bundle3);
            EventParcel eventParcel = new EventParcel(str9, eventParams, str, j);
            module.getUploadManager().logEvent(eventParcel, str3);
            // Each listener receives its own top-level copy, so one listener's changes do not
            // reach another or the delivered bundle.
            if (!equals) {
                for (EventSink eventSink : (Set<EventSink>) eventListeners) {
                    eventSink.onEvent(str, str2, new Bundle(bundle3), j);
                }
            }
        }
        module.getContextHolder();
        // After "_ae" is delivered with a logged screen, resetOwner is reset to the current
        // elapsed time.
        if (module.getScheduler().getLoggedScreen(false) != null && "_ae".equals(str2)) {
            MeasurementService diagnostics = module.getDiagnostics();
            long elapsedRealtime2 = module.getClock().elapsedRealtime();
            diagnostics.resetOwner.reset(true, true, elapsedRealtime2);
        }
    }

    /**
     * Runs on the executor. It first syncs "_npa" from the stored preference: "unset" clears it,
     * "true" gives 1, any other non-null value gives 0, and null does nothing. First-open work
     * then runs only when collection is enabled and appLaunchPending is set. Otherwise only an
     * identified request is sent.
     */
    public final void recordAppLaunchOrUpdate() {
        assertOnExecutor();
        String value = module.getStorage().nonPersonalizedAds.getValue();
        if (value != null) {
            setUserProperty("app", "_npa", "unset".equals(value) ? null : Long.valueOf("true".equals(value) ? 1L : 0L), module.getClock().currentTimeMillis());
        }
        if (module.isCollectionEnabled() && appLaunchPending) {
            module.getLogger().getDebugLogger().log("Recording app launch after enabling measurement for the first time (FE)");
            handleAppFirstOpen();
            LazyFlagGate.initializeAndCheck();
            if (module.getSettings().readBooleanFlag(null, ConfigKeys.RESET_SESSION)) {
                module.getDiagnostics().sessionController.reset();
            }
            // Returns after queuing the launch task, so the identified request below is not sent
            // on this path.
            module.getExecutor().execute(new AppLaunchTask(this));
            return;
        }
        module.getLogger().getDebugLogger().log("Updating Scion state (FE)");
        module.getUploadManager().sendIdentifiedRequest();
    }

    /**
     * The creation timestamp is read before the name is checked. The expired-event fields are
     * written only when str2 is non-null, and bundle is stored as given, including null.
     */
    public final void clearConditionalUserProperty(String str, String str2, Bundle bundle) {
        long currentTimeMillis = module.getClock().currentTimeMillis();
        Preconditions.checkNonEmptyString(str);
        Bundle bundle2 = new Bundle();
        bundle2.putString("name", str);
        bundle2.putLong("creation_timestamp", currentTimeMillis);
        if (str2 != null) {
            bundle2.putString("expired_event_name", str2);
            bundle2.putBundle("expired_event_params", bundle);
        }
        module.getExecutor().execute(new ClearConditionalPropertyTask(this, bundle2));
    }

    /**
     * Does nothing, and leaves appLaunchPending true, unless upload is allowed. Otherwise it
     * schedules the deferred-link task when both the flag and the manifest metadata are true,
     * resets session data, clears the pending flag and compares OS versions. Example: stored "12"
     * and release "13" saves "13" and logs "_ou" with "_po" = "12".
     */
    public final void handleAppFirstOpen() {
        assertOnExecutor();
        ensureInitialized();
        if (module.isUploadAllowed()) {
            if (module.getSettings().readBooleanFlag(null, ConfigKeys.DEFERRED_DEEP_LINK)) {
                MeasurementConfig settings = module.getSettings();
                settings.module.getContextHolder();
                Boolean readMetadataBoolean = settings.readMetadataBoolean("google_analytics_deferred_deep_link_enabled");
                if (readMetadataBoolean != null && readMetadataBoolean.booleanValue()) {
                    module.getLogger().getDebugLogger().log("Deferred Deep Link feature enabled.");
                    module.getExecutor().execute(new DeferredLinkRetryTask(this));
                }
            }
            module.getUploadManager().resetSessionData();
            appLaunchPending = false;
            MeasurementPreferences storage = module.getStorage();
            storage.assertOnExecutor();
            // Read before the possible overwrite below, so the comparison uses the version from
            // the previous run.
            String string = storage.getPreferences().getString("previous_os_version", null);
            storage.module.getDeepLinkManager().clearDeepLink();
            String str = Build.VERSION.RELEASE;
            if (!TextUtils.isEmpty(str)) {
                if (!str.equals(string)) {
                    SharedPreferences.Editor edit = storage.getPreferences().edit();
                    edit.putString("previous_os_version", str);
                    edit.apply();
                }
            }
            // Without a stored previous version (a first run), the current one is saved and no
            // "_ou" event is logged.
            if (TextUtils.isEmpty(string)) {
                return;
            }
            module.getDeepLinkManager().clearDeepLink();
            if (!string.equals(str)) {
                Bundle bundle = new Bundle();
                bundle.putString("_po", string);
                logEventNow("auto", "_ou", bundle);
            }
        }
    }

    /**
     * Must run on the executor; stamps the event with the current clock time.
     */
    public final void logEventNow(String str, String str2, Bundle bundle) {
        assertOnExecutor();
        logEventWithTimestamp(str, str2, module.getClock().currentTimeMillis(), bundle);
    }

    /**
     * Stamps the property with the current clock time as its creation timestamp.
     */
    public final void setConditionalUserProperty(Bundle bundle) {
        setConditionalUserPropertyInternal(bundle, module.getClock().currentTimeMillis());
    }

    /**
     * Rejects an empty name, and otherwise returns 25 for any name.
     */
    public final int getMaxParamCount(String str) {
        Preconditions.checkNonEmptyString(str);
        module.getSettings();
        return 25;
    }

    /**
     * Removing an unregistered listener only logs an error.
     */
    public final void unregisterEventListener(EventSink eventSink) {
        ensureInitialized();
        Preconditions.checkNotNullRef(eventSink);
        if (!eventListeners.remove(eventSink)) {
            module.getLogger().getErrorLogger().log("OnEventListener had not been registered");
        }
    }

    public final Long getLongTestFlag() {
        AtomicReference atomicReference = new AtomicReference();
        return (Long) module.getExecutor().runAndWait(atomicReference, 15000L, "long test flag value", new BlockingFetchRunnable(this, atomicReference));
    }

    /**
     * Invalid values produce warnings, but the bundle is still converted with fromBundle and
     * applied at precedence i.
     */
    public final void setConsentFromBundle(Bundle bundle, int i, long j) {
        ensureInitialized();
        String findInvalidValue = ConsentSettings.findInvalidValue(bundle);
        if (findInvalidValue != null) {
            module.getLogger().getWarnLogger().log("Ignoring invalid consent setting", findInvalidValue);
            module.getLogger().getWarnLogger().log("Valid consent values are 'granted', 'denied'");
        }
        setConsentSettings(ConsentSettings.fromBundle(bundle), i, j);
    }

    /**
     * Passing null clears the interceptor, and setting the same instance again is allowed. A
     * different non-null instance while one is held fails checkStateMessage.
     */
    public final void setEventInterceptor(EventLogger eventLogger) {
        assertOnExecutor();
        ensureInitialized();
        if (eventLogger != null && eventLogger != eventInterceptor) {
            Preconditions.checkStateMessage(eventInterceptor == null, "EventInterceptor already set.");
        }
        eventInterceptor = eventLogger;
    }

    /**
     * Must be called off both the worker and the main thread; either one returns an empty map at
     * once. It waits with a 5000 ms limit, and a null result is logged as a timeout. Properties
     * with null values are left out of the map.
     */
    public final Map getUserProperties(String str, String str2, boolean z) {
        if (module.getExecutor().isOnAnalyticsThread()) {
            module.getLogger().getErrorLogger().log("Cannot get user properties from analytics worker thread");
            return Collections.emptyMap();
        }
        module.getContextHolder();
        if (MainThreadUtils.isMainThread()) {
            module.getLogger().getErrorLogger().log("Cannot get user properties from main thread");
            return Collections.emptyMap();
        }
        AtomicReference atomicReference = new AtomicReference();
        module.getExecutor().runAndWait(atomicReference, 5000L, "get user properties", new DelegatedRequest(this, atomicReference, null, str, str2, z));
        List list = (List) atomicReference.get();
        if (list == null) {
            module.getLogger().getErrorLogger().log("Timed out waiting for handle get user properties, includeInternal", Boolean.valueOf(z));
            return Collections.emptyMap();
        }
        SmallLinkedMap smallLinkedMap = new SmallLinkedMap(list.size());
        for (UserAttributeParcel userAttributeParcel : (List<UserAttributeParcel>) list) {
            Object value = userAttributeParcel.getValue();
            if (value != null) {
                smallLinkedMap.put(userAttributeParcel.name, value);
            }
        }
        return smallLinkedMap;
    }

    /**
     * Only queues the change; the executor task applies it later.
     */
    public final void setMeasurementEnabledOnWorker(Boolean bool) {
        ensureInitialized();
        module.getExecutor().execute(new SetMeasurementEnabledRunnable(this, bool));
    }

    /**
     * Always sets z and z3. Parameters are sanitized when no interceptor is set or the name is
     * underscored. Example: with an interceptor, "purchase" is not sanitized but "_x" is.
     */
    public final void logEventWithTimestamp(String str, String str2, long j, Bundle bundle) {
        assertOnExecutor();
        logEventInternal(str, str2, j, bundle, true, eventInterceptor == null || AnalyticsUtils.isUnderscored(str2), true, null);
    }

    /**
     * With z set, the value is persisted under "measurement_enabled_from_api", and null removes
     * the key. recordAppLaunchOrUpdate then runs when measurement is active or the value is false.
     * An inactive state with true or null returns early.
     */
    public final void setMeasurementEnabled(Boolean bool, boolean z) {
        assertOnExecutor();
        ensureInitialized();
        module.getLogger().getDebugLogger().log("Setting app measurement enabled (FE)", bool);
        module.getStorage().setMeasurementEnabled(bool);
        if (z) {
            MeasurementPreferences storage = module.getStorage();
            MeasurementManager2 owner = storage.module;
            storage.assertOnExecutor();
            SharedPreferences.Editor edit = storage.getPreferences().edit();
            if (bool != null) {
                edit.putBoolean("measurement_enabled_from_api", bool.booleanValue());
            } else {
                edit.remove("measurement_enabled_from_api");
            }
            edit.apply();
        }
        if (!module.isMeasurementActive() && (bool == null || bool.booleanValue())) {
            return;
        }
        recordAppLaunchOrUpdate();
    }

    /**
     * Measurement counts as enabled when both storage types are granted or upload is supported.
     * Nothing happens unless that differs from the current active state. When it differs,
     * setMeasurementEnabled is skipped only when enabling while the API pref is explicitly false.
     * Example: both granted, inactive, pref false sets active but keeps the API value.
     */
    public final void applyConsentStorage(ConsentSettings consentSettings) {
        assertOnExecutor();
        boolean isEnabled = (consentSettings.isGranted(ConsentType.ANALYTICS_STORAGE) && consentSettings.isGranted(ConsentType.AD_STORAGE))
                || module.getUploadManager().isUploadSupported();
        if (isEnabled != module.isMeasurementActive()) {
            module.setMeasurementActive(isEnabled);
            MeasurementPreferences storage = module.getStorage();
            MeasurementManager2 owner = storage.module;
            storage.assertOnExecutor();
            Boolean valueOf = storage.getPreferences().contains("measurement_enabled_from_api") ? Boolean.valueOf(storage.getPreferences().getBoolean("measurement_enabled_from_api", true)) : null;
            if (!isEnabled || valueOf == null || valueOf.booleanValue()) {
                setMeasurementEnabled(isEnabled, false);
            }
        }
    }

    /**
     * The origin defaults to "app". With z, checkUserPropertyName decides. Otherwise a failed
     * first-letter check gives 6, isReservedName returning false gives 15, a failed 24-character
     * length check gives 6, and a pass gives 0. Errors report the name truncated to 24, with the
     * name length, or for values the string length (0 for non-text values).
     */
    public final void setUserPropertyInternal(String str, String str2, Object obj, boolean z, long j) {
        String str3 = str == null ? "app" : str;
        int checkUserPropertyName;
        if (z) {
            checkUserPropertyName = module.getHelper().checkUserPropertyName(str2);
        } else {
            AnalyticsUtils helper = module.getHelper();
            if (helper.isValidFirstLetterName("user property", str2)) {
                if (!helper.isReservedName("user property", UserPropertyNames.RESERVED_NAMES, null, str2)) {
                    checkUserPropertyName = 15;
                } else {
                    helper.module.getSettings();
                    if (helper.checkNameLength("user property", 24, str2)) {
                        checkUserPropertyName = 0;
                    } else {
                        checkUserPropertyName = 6;
                    }
                }
            } else {
                checkUserPropertyName = 6;
            }
        }
        if (checkUserPropertyName != 0) {
            AnalyticsUtils helper2 = module.getHelper();
            module.getSettings();
            String truncateString = helper2.truncateString(str2, 24, true);
            int length = str2 != null ? str2.length() : 0;
            module.getHelper().sendErrorEvent(eventOriginSource, null, checkUserPropertyName, "_ev", truncateString, length);
            return;
        }
        if (obj != null) {
            int checkUserPropertyValue = module.getHelper().checkUserPropertyValue(str2, obj);
            if (checkUserPropertyValue != 0) {
                AnalyticsUtils helper4 = module.getHelper();
                module.getSettings();
                String truncateString = helper4.truncateString(str2, 24, true);
                int length = (obj instanceof String) || (obj instanceof CharSequence) ? obj.toString().length() : 0;
                module.getHelper().sendErrorEvent(eventOriginSource, null, checkUserPropertyValue, "_ev", truncateString, length);
                return;
            }
            // A value that sanitizes to null is dropped without an error event.
            Object sanitized = module.getHelper().sanitizeUserProperty(str2, obj);
            if (sanitized != null) {
                queueUserProperty(str3, str2, j, sanitized);
            }
            return;
        }
        // A null value skips the value checks and is queued as is, which clears the property.
        queueUserProperty(str3, str2, j, null);
    }

    /**
     * Works on a copy, so the caller's bundle is not changed, and removes "app_id", logging an
     * error when it was non-empty. name, origin and value must be present. The sanitized value is
     * stored back before the timing checks.
     */
    public final void setConditionalUserPropertyInternal(Bundle bundle, long j) {
        Preconditions.checkNotNullRef(bundle);
        Bundle bundle2 = new Bundle(bundle);
        if (!TextUtils.isEmpty(bundle2.getString("app_id"))) {
            module.getLogger().getErrorLogger().log("Package name should be null when calling setConditionalUserProperty");
        }
        bundle2.remove("app_id");
        Preconditions.checkNotNullRef(bundle2);
        ConditionalPropertyUtils.getBundleValue(bundle2, "app_id", String.class, null);
        ConditionalPropertyUtils.getBundleValue(bundle2, "origin", String.class, null);
        ConditionalPropertyUtils.getBundleValue(bundle2, "name", String.class, null);
        ConditionalPropertyUtils.getBundleValue(bundle2, "value", Object.class, null);
        ConditionalPropertyUtils.getBundleValue(bundle2, "trigger_event_name", String.class, null);
        ConditionalPropertyUtils.getBundleValue(bundle2, "trigger_timeout", Long.class, 0L);
        ConditionalPropertyUtils.getBundleValue(bundle2, "timed_out_event_name", String.class, null);
        ConditionalPropertyUtils.getBundleValue(bundle2, "timed_out_event_params", Bundle.class, null);
        ConditionalPropertyUtils.getBundleValue(bundle2, "triggered_event_name", String.class, null);
        ConditionalPropertyUtils.getBundleValue(bundle2, "triggered_event_params", Bundle.class, null);
        ConditionalPropertyUtils.getBundleValue(bundle2, "time_to_live", Long.class, 0L);
        ConditionalPropertyUtils.getBundleValue(bundle2, "expired_event_name", String.class, null);
        ConditionalPropertyUtils.getBundleValue(bundle2, "expired_event_params", Bundle.class, null);
        Preconditions.checkNonEmptyString(bundle2.getString("name"));
        Preconditions.checkNonEmptyString(bundle2.getString("origin"));
        Preconditions.checkNotNullRef(bundle2.get("value"));
        bundle2.putLong("creation_timestamp", j);
        String string = bundle2.getString("name");
        Object obj = bundle2.get("value");
        if (module.getHelper().checkUserPropertyName(string) != 0) {
            module.getLogger().getErrorLogger().log("Invalid conditional user property name", module.getServiceBinder().formatUserPropertyName(string));
            return;
        }
        if (module.getHelper().checkUserPropertyValue(string, obj) != 0) {
            module.getLogger().getErrorLogger().log("Invalid conditional user property value", module.getServiceBinder().formatUserPropertyName(string), obj);
            return;
        }
        Object sanitizeUserProperty = module.getHelper().sanitizeUserProperty(string, obj);
        if (sanitizeUserProperty == null) {
            module.getLogger().getErrorLogger().log("Unable to normalize conditional user property value", module.getServiceBinder().formatUserPropertyName(string), obj);
            return;
        }
        ConditionalPropertyUtils.putBundleValue(bundle2, sanitizeUserProperty);
        // trigger_timeout is checked only when a trigger event name is set. It must lie in 1 to
        // 15552000000 inclusive; a missing value reads as 0 and is rejected.
        long j2 = bundle2.getLong("trigger_timeout");
        if (!TextUtils.isEmpty(bundle2.getString("trigger_event_name"))) {
            module.getSettings();
            if (j2 > 15552000000L || j2 < 1) {
                module.getLogger().getErrorLogger().log("Invalid conditional user property timeout", module.getServiceBinder().formatUserPropertyName(string), j2);
                return;
            }
        }
        // time_to_live is always checked against the same range. A bundle without it reads 0, so
        // the property is not queued.
        long j3 = bundle2.getLong("time_to_live");
        module.getSettings();
        if (j3 > 15552000000L || j3 < 1) {
            module.getLogger().getErrorLogger().log("Invalid conditional user property time to live", module.getServiceBinder().formatUserPropertyName(string), j3);
        } else {
            module.getExecutor().execute(new ConfigNamespace(this, bundle2));
        }
    }

    /**
     * Must run on the executor. "allow_personalized_ads" is rewritten to "_npa": a string equal to
     * "false" in any case gives 1 and stores "true", any other non-empty string gives 0 and stores
     * "false", and null stores "unset". The preference is written before the collection check, so
     * it persists even when collection is off. An empty string or non-string value keeps its
     * original name.
     */
    public final void setUserProperty(String str, String str2, Object obj, long j) {
        Preconditions.checkNonEmptyString(str);
        Preconditions.checkNonEmptyString(str2);
        assertOnExecutor();
        ensureInitialized();
        if ("allow_personalized_ads".equals(str2)) {
            if ((obj instanceof String) && !TextUtils.isEmpty((String) obj)) {
                Long valueOf = Long.valueOf("false".equals(((String) obj).toLowerCase(Locale.ENGLISH)) ? 1L : 0L);
                PrefStringValue prefStringValue = module.getStorage().nonPersonalizedAds;
                prefStringValue.setValue(valueOf.longValue() == 1 ? "true" : "false");
                str2 = "_npa";
                obj = valueOf;
            } else if (obj == null) {
                module.getStorage().nonPersonalizedAds.setValue("unset");
                str2 = "_npa";
            }
        }
        if (!module.isCollectionEnabled()) {
            module.getLogger().getInfoLogger().log("User property not set since app measurement is disabled");
            return;
        }
        if (!module.isUploadAllowed()) {
            return;
        }
        UserAttributeParcel userAttributeParcel = new UserAttributeParcel(str2, j, obj, str);
        module.getUploadManager().setUserProperty(userAttributeParcel);
    }

    /**
     * A null origin becomes "app" and a null bundle becomes empty. "screen_view" goes to the
     * scheduler with the timestamp instead of the event queue. Other events are queued with
     * sanitizing forced on when z2 is false, or when there is no interceptor or the name is
     * underscored.
     */
    public final void routeEvent(String str, String str2, Bundle bundle, boolean z, boolean z2, long j) {
        String str3 = str == null ? "app" : str;
        Bundle bundle2 = bundle == null ? new Bundle() : bundle;
        if (str2 != "screen_view" && (str2 == null || !str2.equals("screen_view"))) {
            queueEvent(str3, str2, j, bundle2, z2, !z2 || eventInterceptor == null || AnalyticsUtils.isUnderscored(str2), z, null);
            return;
        }
        module.getScheduler().logScreenViewEvent(bundle2, j);
    }

    /**
     * Adding a listener that is already registered only logs an error.
     */
    public final void registerEventListener(EventSink eventSink) {
        ensureInitialized();
        Preconditions.checkNotNullRef(eventSink);
        if (!eventListeners.add(eventSink)) {
            module.getLogger().getErrorLogger().log("OnEventListener already registered");
        }
    }

    public final void setAppInstanceId(String str) {
        appInstanceId.set(str);
    }

    /**
     * Ignores str, str2 and z. It records obj as "_ldl" with origin "auto" through the z path,
     * which uses checkUserPropertyName.
     */
    public final void setLastDeepLinkProperty(String str, String str2, Object obj, boolean z) {
        setUserPropertyInternal("auto", "_ldl", obj, true, module.getClock().currentTimeMillis());
    }

    /**
     * Empty settings are discarded unless the source is -10. An accepted proposal is merged over
     * the current settings under the lock, and the restriction and grant comparisons are made
     * against the settings it replaces. Rejected proposals are logged with the settings as
     * proposed, because merge still holds the input.
     */
    public final void setConsentSettings(ConsentSettings consentSettings, int i, long j) {
        ConsentSettings merge = consentSettings;
        ensureInitialized();
        if (i != -10 && consentSettings.getAdStorage() == null && consentSettings.getAnalyticsStorage() == null) {
            module.getLogger().getWarnLogger().log("Discarding empty consent settings");
            return;
        }
        ConsentSettings previous;
        boolean applied;
        boolean isNewlyDenied;
        boolean analyticsGranted;
        synchronized (consentLock) {
            previous = this.consentSettings;
            applied = ConsentSettings.isAtMost(i, consentPrecedence);
            isNewlyDenied = false;
            analyticsGranted = false;
            if (applied) {
                isNewlyDenied = consentSettings.isMoreRestrictiveThan(this.consentSettings);
                ConsentType consentType = ConsentType.ANALYTICS_STORAGE;
                if (consentSettings.isGranted(consentType) && !this.consentSettings.isGranted(consentType)) {
                    analyticsGranted = true;
                }
                merge = consentSettings.merge(this.consentSettings);
                this.consentSettings = merge;
                consentPrecedence = i;
            }
        }
        if (!applied) {
            module.getLogger().getInfoLogger().log("Ignoring lower-priority consent settings, proposed settings", merge);
            return;
        }
        // Numbers are drawn only for accepted changes, after the lock is released.
        long andIncrement = sequenceCounter.getAndIncrement();
        // A more restrictive change clears the cached instance id at once and jumps the queue,
        // carrying the timestamp j.
        if (isNewlyDenied) {
            appInstanceId.set(null);
            module.getExecutor().executeFirst(new ValueConverter(this, merge, j, i, andIncrement, analyticsGranted, previous));
            return;
        }
        ConsentApplyTask flagValue = new ConsentApplyTask(this, merge, i, andIncrement, analyticsGranted, previous);
        // Sources 30 and -10 are placed at the front of the executor queue; others go to the back.
        if (i == 30 || i == -10) {
            module.getExecutor().executeFirst(flagValue);
        } else {
            module.getExecutor().execute(flagValue);
        }
    }

    /**
     * Clears the cached id at once, before the queued task runs with timestamp j.
     */
    public final void resetAppInstanceId(long j) {
        appInstanceId.set(null);
        module.getExecutor().execute(new ClearSessionTask(this, j));
    }

    /**
     * Null resets the defaults to an empty bundle. Otherwise entries merge into the stored
     * defaults: only String, Long and Double are accepted, nested values also send error 27,
     * underscored names are rejected, null removes the key, and values must pass isValueValid with
     * 100. The result is stored and sent to the upload manager.
     */
    public final void applyDefaultEventParameters(Bundle bundle) {
        if (bundle == null) {
            module.getStorage().defaultEventParameters.setValue(new Bundle());
            return;
        }
        Bundle value = module.getStorage().defaultEventParameters.getValue();
        for (String str : bundle.keySet()) {
            Object obj = bundle.get(str);
            if (obj != null && !(obj instanceof String) && !(obj instanceof Long) && !(obj instanceof Double)) {
                if (module.getHelper().isNestedParam(obj)) {
                    module.getHelper().sendErrorEvent(eventOriginSource, null, 27, null, null, 0);
                }
                module.getLogger().getWarnLogger().log("Invalid default event parameter type. Name, value", str, obj);
            } else if (AnalyticsUtils.isUnderscored(str)) {
                module.getLogger().getWarnLogger().log("Invalid default event parameter name. Name", str);
            } else if (obj == null) {
                value.remove(str);
            } else {
                AnalyticsUtils helper = module.getHelper();
                module.getSettings();
                if (helper.isValueValid("param", str, 100, obj)) {
                    module.getHelper().putSafeValue(value, str, obj);
                }
            }
        }
        module.getHelper();
        int maxParamCount = module.getSettings().getDefaultMaxEvents();
        // Over the limit, keys are kept in sorted order up to it. Example: limit 2 and keys {c, a,
        // b} keeps a and b and removes c, then sends error 26.
        if (value.size() > maxParamCount) {
            Iterator it = new TreeSet(value.keySet()).iterator();
            int i = 0;
            while (it.hasNext()) {
                String str2 = (String) it.next();
                i++;
                if (i > maxParamCount) {
                    value.remove(str2);
                }
            }
            module.getHelper().sendErrorEvent(eventOriginSource, null, 26, null, null, 0);
            module.getLogger().getWarnLogger().log("Too many default event parameters set. Discarding beyond event parameter limit");
        }
        module.getStorage().defaultEventParameters.setValue(value);
        module.getUploadManager().setDefaultEventParameters(value);
    }

    /**
     * Forces the origin to "auto" whatever str is. Default parameters and the interceptor are off,
     * while sanitizing and skipping the public check are on; str3 is carried through.
     */
    public final void logAutoEvent(String str, String str2, Bundle bundle, String str3) {
        MeasurementManager2.unexpectedClientCall();
        queueEvent("auto", str2, module.getClock().currentTimeMillis(), bundle, false, true, true, str3);
    }

    /**
     * Same blocking pattern as getStringTestFlag, with the result cast to Double.
     */
    public final Double getDoubleTestFlag() {
        AtomicReference atomicReference = new AtomicReference();
        return (Double) module.getExecutor().runAndWait(atomicReference, 15000L, "double test flag value", new WaitForResultTask(this, atomicReference));
    }

    /**
     * Returns null when the scheduler has no current screen.
     */
    public final String getCurrentScreenClass() {
        ConsentSettings2 screen = module.getScheduler().getCurrentScreen();
        if (screen != null) {
            return screen.screenClass;
        }
        return null;
    }

    /**
     * Same blocking pattern as getStringTestFlag, with the result cast to Boolean.
     */
    public final Boolean getBooleanTestFlag() {
        AtomicReference atomicReference = new AtomicReference();
        return (Boolean) module.getExecutor().runAndWait(atomicReference, 15000L, "boolean test flag value", new BlockingResultTask(this, atomicReference));
    }

    public final void queueEvent(String str, String str2, long j, Bundle bundle, boolean z, boolean z2, boolean z3, String str3) {
        // Top-level copy of the caller's bundle; nested values are still shared until the loop
        // below replaces them.
        Bundle bundle2 = new Bundle(bundle);
        // Nested bundles are copied so later changes by the caller do not reach the queued event
        for (String str6 : bundle2.keySet()) {
            Object obj = bundle2.get(str6);
            if (obj instanceof Bundle) {
                bundle2.putBundle(str6, new Bundle((Bundle) obj));
            } else if (obj instanceof Parcelable[]) {
                Parcelable[] parcelableArr = (Parcelable[]) obj;
                for (int i = 0; i < parcelableArr.length; i++) {
                    Parcelable parcelable = parcelableArr[i];
                    if (parcelable instanceof Bundle) {
                        parcelableArr[i] = new Bundle((Bundle) parcelable);
                    }
                }
            } else if (obj instanceof List) {
                List list = (List) obj;
                for (int i2 = 0; i2 < list.size(); i2++) {
                    Object obj2 = list.get(i2);
                    if (obj2 instanceof Bundle) {
                        list.set(i2, new Bundle((Bundle) obj2));
                    }
                }
            }
        }
        // Everything after this, including logEventInternal-style validation, happens on the
        // executor inside EventTask.
        module.getExecutor().execute(new EventTask(this, str, str2, j, bundle2, z, z2, z3, str3));
    }

    /**
     * Must run on the executor. It clears diagnostics state, optionally refreshes config, sets
     * first-open time to j, clears the rollouts value, attribution cache and default event
     * parameters, and with z requests data deletion. Setting appLaunchPending to the inverse of
     * collection-enabled means that when collection is off, first-open work reruns once it is
     * enabled.
     */
    public final void resetAnalyticsData(long j, boolean z) {
        assertOnExecutor();
        ensureInitialized();
        module.getLogger().getDebugLogger().log("Resetting analytics data (FE)");
        MeasurementService diagnostics = module.getDiagnostics();
        diagnostics.init();
        diagnostics.resetOwner.clear();
        LazyFlagGate.initializeAndCheck();
        if (module.getSettings().readBooleanFlag(null, ConfigKeys.REFRESH_CONFIG)) {
            module.getAppConfig().refresh();
        }
        boolean isCollectionEnabled = module.isCollectionEnabled();
        MeasurementPreferences storage = module.getStorage();
        storage.firstOpenTime.setValue(j);
        if (!TextUtils.isEmpty(storage.module.getStorage().firebaseFeatureRollouts.getValue())) {
            storage.firebaseFeatureRollouts.setValue(null);
        }
        LazyFlagGate.initializeAndCheck();
        if (storage.module.getSettings().readBooleanFlag(null, ConfigKeys.RESET_SESSION)) {
            storage.lastPauseTime.setValue(0L);
        }
        // Deferred collection is set to the inverse of collection-enabled, except when collection
        // is deactivated in settings.
        if (!storage.module.getSettings().isCollectionDeactivated()) {
            storage.setDeferredAnalyticsCollection(true ^ isCollectionEnabled);
        }
        storage.deferredAttributionCache.setValue(null);
        storage.deferredAttributionCacheTimestamp.setValue(0L);
        storage.defaultEventParameters.setValue(null);
        if (z) {
            module.getUploadManager().requestDataDeletion();
        }
        LazyFlagGate.initializeAndCheck();
        if (module.getSettings().readBooleanFlag(null, ConfigKeys.RESET_SESSION)) {
            module.getDiagnostics().sessionController.reset();
        }
        appLaunchPending = true ^ isCollectionEnabled;
    }

    /**
     * Must be called off both the worker and the main thread; either one returns an empty list at
     * once. It waits with a 5000 ms limit, and a null result is logged as a timeout and returns an
     * empty list.
     */
    public final ArrayList getConditionalUserProperties(String str, String str2) {
        ArrayList arrayList;
        if (module.getExecutor().isOnAnalyticsThread()) {
            module.getLogger().getErrorLogger().log("Cannot get conditional user properties from analytics worker thread");
            return new ArrayList(0);
        }
        module.getContextHolder();
        if (MainThreadUtils.isMainThread()) {
            module.getLogger().getErrorLogger().log("Cannot get conditional user properties from main thread");
            return new ArrayList(0);
        }
        AtomicReference atomicReference = new AtomicReference();
        module.getExecutor().runAndWait(atomicReference, 5000L, "get conditional user properties", new SetUserPropertyRunnable(this, atomicReference, null, str, str2));
        List list = (List) atomicReference.get();
        if (list == null) {
            module.getLogger().getErrorLogger().log("Timed out waiting for get conditional user properties", null);
            arrayList = new ArrayList();
        } else {
            arrayList = AnalyticsUtils.toConditionalPropertyBundles(list);
        }
        return arrayList;
    }

    /**
     * Same blocking pattern as getStringTestFlag, with the result cast to Integer.
     */
    public final Integer getIntTestFlag() {
        AtomicReference atomicReference = new AtomicReference();
        return (Integer) module.getExecutor().runAndWait(atomicReference, 15000L, "int test flag value", new BlockingIntTask(this, atomicReference));
    }
}
