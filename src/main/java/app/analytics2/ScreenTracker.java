/*
 * Tracks which screen is showing, from activity lifecycle callbacks and explicit screen-view
 * calls, and logs "_vs" screen-change events. Lifecycle methods and logScreenViewEvent run on the
 * caller's thread, update the volatile current, previous and pending screens, and post runnables
 * to the module executor. setScreen and getLoggedScreen assert that they run on that executor,
 * which owns loggedScreen and lastAppScreen. Per-activity screens live in a concurrent map: they
 * are created lazily from the activity's class name, saved to and restored from the activity state
 * bundle, and dropped on destroy. The screen-reporting setting chooses between this per-activity
 * path and a simpler path that only clears or copies the pending screen.
 */
package app.analytics2;

import android.app.Activity;
import android.os.Bundle;

import app.common.Preconditions;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ScreenTracker extends InitializableComponent2 {
    /**
     * Set under lock by onActivityStarted and cleared by onActivityPaused; logScreenViewEvent
     * refuses to log while it is false.
     */
    public boolean inForeground;
    /**
     * Armed on pause and cleared only when a different activity starts. While it is armed, the
     * next logScreenViewEvent is compared once with currentScreen and dropped if name and class
     * both match.
     */
    public volatile boolean duplicateCheckPending;
    /**
     * Activity last started; onActivityDestroyed clears it only if it is still this activity. Used
     * to derive a default screen class.
     */
    public Activity currentActivity;
    /**
     * Screen shown now. It is null between a pause and the next start or switch, and it is read
     * and written off the executor.
     */
    public volatile ConsentSettings2 currentScreen;
    /**
     * Screen that currentScreen replaced; used as the referrer when currentScreen is null.
     */
    public volatile ConsentSettings2 previousScreen;
    /**
     * Screen from the last logScreenViewEvent. While it is non-null, getActivityScreen returns it
     * instead of the activity's own screen; it is cleared when a new activity starts with
     * reporting enabled.
     */
    public volatile ConsentSettings2 pendingScreen;
    /**
     * Last app-initiated screen passed to setScreen; getLoggedScreen(true) falls back to it when
     * loggedScreen is null.
     */
    public ConsentSettings2 lastAppScreen;
    /**
     * Last screen passed to setScreen, written on the executor; ScreenEndRunnable resets it to
     * null.
     */
    public ConsentSettings2 loggedScreen;

    /**
     * Guards inForeground, duplicateCheckPending and currentActivity.
     */
    public final Object lock = new Object();
    /**
     * Keyed by Activity instance. Entries are added on first lookup, by setCurrentScreen and by
     * restoreScreenState, and removed on destroy.
     */
    public final Map screensByActivity = new ConcurrentHashMap();

    public ScreenTracker(MeasurementManager2 m) {
        super(m);
    }

    /**
     * Removes the raw screen_name and screen_class keys, validates the remaining params as a
     * screen_view event, and passes the validated bundle as extras to an app-initiated setScreen.
     */
    public static void sendScreenView(ScreenTracker tracker, Bundle bundle, ConsentSettings2 screen,
                                      ConsentSettings2 previousScreen, long time) {
        bundle.remove("screen_name");
        bundle.remove("screen_class");
        tracker.setScreen(screen, previousScreen, time, true,
                tracker.module.getHelper().validateEventParams(null, "screen_view", bundle, null, false));
    }

    /**
     * Forgets the last app-initiated screen, so getLoggedScreen(true) returns null until another
     * screen is logged.
     */
    public static void clearLastAppScreen(ScreenTracker tracker, ConsentSettings2 screen) {
        tracker.lastAppScreen = null;
    }

    /**
     * Forwards to setScreen with null extras.
     */
    public static void applyScreen(ScreenTracker tracker, ConsentSettings2 screen, ConsentSettings2 previousScreen,
                                   long time, boolean appInitiated, Bundle extras) {
        tracker.setScreen(screen, previousScreen, time, appInitiated, null);
    }

    /**
     * Closes timing for screen through finishScreenTiming, always as not current.
     */
    public static void endScreen(ScreenTracker tracker, ConsentSettings2 screen, boolean isCurrent, long time) {
        tracker.finishScreenTiming(screen, false, time);
    }

    public static ConsentSettings2 getLastAppScreen(ScreenTracker tracker) {
        return tracker.lastAppScreen;
    }

    @Override
    public final boolean shouldDefer() {
        return false;
    }

    /**
     * Marks the app as in the foreground and, when a different activity starts, records it and
     * resets the duplicate check. With reporting enabled it switches to the activity's screen (or
     * pendingScreen) and posts a timestamp to the event buffer; with reporting disabled it
     * promotes pendingScreen to current and returns.
     */
    public final void onActivityStarted(Activity activity) {
        synchronized (lock) {
            inForeground = true;
            if (activity != currentActivity) {
                // Re-entering the monitor already held is allowed because Java locks are
                // reentrant.
                synchronized (lock) {
                    currentActivity = activity;
                    duplicateCheckPending = false;
                }
                if (module.getSettings().isScreenReportingEnabled()) {
                    // A new activity discards the screen set by logScreenViewEvent, so
                    // getActivityScreen falls back to the activity's own screen.
                    pendingScreen = null;
                    module.getExecutor().execute(new ClearPendingScreenRunnable(this));
                }
            }
        }
        if (!module.getSettings().isScreenReportingEnabled()) {
            currentScreen = pendingScreen;
            module.getExecutor().execute(new TargetInitRunnable(this));
            return;
        }
        switchScreen(activity, getActivityScreen(activity), false);
        EventBuffer buffer = module.getEventBuffer();
        // The time is read here on the lifecycle thread and carried into the runnable, so a queued
        // task still records when the activity started.
        long elapsed = buffer.module.getClock().currentTimeMillis();
        buffer.module.getExecutor().execute(new OwnedTimestampRunnable(buffer, elapsed));
    }

    /**
     * Marks the app as in the background and arms the duplicate check. If the same activity comes
     * back, a screen view logged with the same name and class is dropped once.
     */
    public final void onActivityPaused(Activity activity) {
        synchronized (lock) {
            inForeground = false;
            duplicateCheckPending = true;
        }
        // Captured before posting, so the screen's end time is the pause and not the moment the
        // executor reaches the task.
        long elapsed = module.getClock().currentTimeMillis();
        if (!module.getSettings().isScreenReportingEnabled()) {
            currentScreen = null;
            module.getExecutor().execute(new ClearSessionRunnable(this, elapsed));
            return;
        }
        // May be pendingScreen rather than the activity's own screen, since getActivityScreen
        // prefers it.
        ConsentSettings2 s = getActivityScreen(activity);
        // Keeps the outgoing screen as the referrer for the next switch, then nulls currentScreen;
        // its timing is closed on the executor.
        previousScreen = currentScreen;
        currentScreen = null;
        module.getExecutor().execute(new ScreenEndRunnable(this, s, elapsed));
    }

    /**
     * Forgets the activity if it is the current one. With reporting enabled it also drops the map
     * entry, so a recreated activity gets a new screen id unless restoreScreenState puts the old
     * one back.
     */
    public final void onActivityDestroyed(Activity activity) {
        synchronized (lock) {
            if (activity == currentActivity) {
                currentActivity = null;
            }
        }
        if (!module.getSettings().isScreenReportingEnabled()) {
            return;
        }
        screensByActivity.remove(activity);
    }

    /**
     * Lazily stores a screen with a null name, the activity's simple class name and a fresh id, so
     * repeated calls for one activity give the same id. The entry is stored even when
     * pendingScreen is returned instead.
     */
    public final ConsentSettings2 getActivityScreen(Activity activity) {
        Preconditions.checkNotNullRef(activity);
        ConsentSettings2 screen = (ConsentSettings2) screensByActivity.get(activity);
        if (screen == null) {
            String className = getSimpleClassName(activity.getClass(), "Activity");
            screen = new ConsentSettings2(null, className, module.getHelper().generateUniqueId());
            screensByActivity.put(activity, screen);
        }
        if (pendingScreen != null) {
            return pendingScreen;
        } else {
            return screen;
        }
    }

    /**
     * Validates name and class from the bundle, fills a missing class from the current activity,
     * and drops a repeat after a pause. It then makes the new screen current and pending and posts
     * SendScreenViewRunnable.
     */
    public final void logScreenViewEvent(Bundle bundle, long time) {
        String screenName;
        String screenClassName;
        synchronized (lock) {
            if (!inForeground) {
                module.getLogger().getWarnLogger().log("Cannot log screen view event when the app is in the background.");
                return;
            }

            screenName = bundle.getString("screen_name");
            // The name is optional, but if present it must be 1 to 100 characters; for example, a
            // 101-character name logs a warning and the event is dropped.
            if (screenName != null) {
                if (screenName.length() <= 0) {
                    module.getLogger().getWarnLogger().log("Invalid screen name length for screen view. Length", screenName.length());
                    return;
                }
                int length = screenName.length();
                module.getSettings();
                if (length > 100) {
                    module.getLogger().getWarnLogger().log("Invalid screen name length for screen view. Length", screenName.length());
                    return;
                }
            }
            screenClassName = bundle.getString("screen_class");
            // The same 1-to-100-character rule applies to the class.
            if (screenClassName != null) {
                if (screenClassName.length() <= 0) {
                    module.getLogger().getWarnLogger().log("Invalid screen class length for screen view. Length", screenClassName.length());
                    return;
                }
                int length = screenClassName.length();
                module.getSettings();
                if (length > 100) {
                    module.getLogger().getWarnLogger().log("Invalid screen class length for screen view. Length", screenClassName.length());
                    return;
                }
            }

            // A missing class falls back to the current activity's simple name, or to "Activity"
            // when no activity is known.
            if (screenClassName == null) {
                if (currentActivity != null) {
                    screenClassName = getSimpleClassName(currentActivity.getClass(), "Activity");
                } else {
                    screenClassName = "Activity";
                }
            }

            ConsentSettings2 currentScreen = this.currentScreen;
            // The check runs at most once per pause: the flag is cleared whether or not the event
            // is dropped.
            if (duplicateCheckPending && currentScreen != null) {
                duplicateCheckPending = false;
                boolean classNameEquals = NullSafeEquals.objectsEqual(currentScreen.screenClass, screenClassName);
                boolean screenNameEquals = NullSafeEquals.objectsEqual(currentScreen.name, screenName);
                if (classNameEquals && screenNameEquals) {
                    module.getLogger().getWarnLogger().log("Ignoring call to log screen view event with duplicate parameters.");
                    return;
                }
            }
        }
        module.getLogger().getInfoLogger().log("Logging screen view with name, class",
                (Object)(screenName == null ? "null" : screenName),
                (Object)(screenClassName == null ? "null" : screenClassName));
        // The referrer is the screen being replaced, or the one saved on pause when nothing is
        // current.
        ConsentSettings2 previousScreen = this.currentScreen != null ? this.currentScreen : this.previousScreen;
        // Marked app-initiated with the caller's time, so setScreen uses that time as the event
        // timestamp when it is nonzero.
        ConsentSettings2 screen = new ConsentSettings2(screenName, screenClassName,
                module.getHelper().generateUniqueId(), true, time);
        this.currentScreen = screen;
        this.previousScreen = previousScreen;
        pendingScreen = screen;
        // time is overwritten with the clock, so the runnable gets the current time while the
        // screen keeps the caller's.
        time = module.getClock().currentTimeMillis();
        module.getExecutor().execute(new SendScreenViewRunnable(this, bundle, screen, previousScreen, time));
    }

    /**
     * Writes the activity's screen id, name and class into a nested bundle. The class goes under
     * referrer_name, which restoreScreenState reads back as the class.
     */
    public final void saveScreenState(Activity activity, Bundle bundle) {
        ConsentSettings2 screen;
        if (!module.getSettings().isScreenReportingEnabled()) {
            return;
        }
        if (bundle == null) {
            return;
        }
        screen = (ConsentSettings2) screensByActivity.get(activity);
        if (screen == null) {
            return;
        }
        Bundle screenBundle = new Bundle();
        screenBundle.putLong("id", screen.id);
        screenBundle.putString("name", screen.name);
        screenBundle.putString("referrer_name", screen.screenClass);
        bundle.putBundle("com.google.app_measurement.screen_service", screenBundle);
    }

    /**
     * Rebuilds the screen from the nested bundle with its saved id, so a recreated activity keeps
     * the same screen id.
     */
    public final void restoreScreenState(Activity activity, Bundle bundle) {
        if (!module.getSettings().isScreenReportingEnabled()) {
            return;
        }
        if (bundle == null) {
            return;
        }
        bundle = bundle.getBundle("com.google.app_measurement.screen_service");
        if (bundle == null) {
            return;
        }
        ConsentSettings2 screen = new ConsentSettings2(bundle.getString("name"),
                bundle.getString("referrer_name"), bundle.getLong("id"));
        screensByActivity.put(activity, screen);
    }

    /**
     * Makes screen current, moves the old current screen to previousScreen, and posts
     * SwitchScreenRunnable with the referrer and the current time.
     */
    public final void switchScreen(Activity activity, ConsentSettings2 screen, boolean appInitiated) {
        String screenClass;
        // The referrer is computed before the fields change: the old current screen, or the paused
        // one when current is null, as after onActivityPaused.
        ConsentSettings2 previousScreen = this.currentScreen != null ? this.currentScreen : this.previousScreen;
        // A screen without a class gets the activity's simple class name; the copy keeps id, name,
        // appInitiated and timestamp.
        if (screen.screenClass == null) {
            screenClass = activity != null ? getSimpleClassName(activity.getClass(), "Activity") : null;
            screen = new ConsentSettings2(screen.name, screenClass, screen.id, screen.appInitiated, screen.timestamp);
        }
        // previousScreen takes the old current screen even when that is null, so after a pause the
        // paused screen survives only as the referrer passed to the runnable.
        this.previousScreen = this.currentScreen;
        currentScreen = screen;
        long time = module.getClock().currentTimeMillis();
        module.getExecutor().execute(new SwitchScreenRunnable(
                this, screen, previousScreen, time, appInitiated));
    }

    /**
     * Takes the last dot-separated part of the canonical name, capped at 100 characters:
     * a.b.Outer.Inner gives Inner, and a 120-character simple name keeps its first 100. Classes
     * with no canonical name, such as anonymous or local classes, yield "Activity".
     */
    public final String getSimpleClassName(Class cls, String defaultSimpleName) {
        String name = cls.getCanonicalName();
        if (name == null) {
            return "Activity";
        }
        String parts[] = name.split("\\.");
        String simpleName = parts.length > 0 ? parts[parts.length - 1] : "";
        module.getSettings();
        if (simpleName.length() <= 100) {
            return simpleName;
        }
        module.getSettings();
        return simpleName.substring(0, 100);
    }

    /**
     * Runs on the executor. It logs "_vs" only when the screen differs from previousScreen, then
     * closes timing on the old logged screen, records the new one and passes it to the upload
     * manager.
     */
    public final void setScreen(ConsentSettings2 screen, ConsentSettings2 previousScreen,
                                long time, boolean appInitiated, Bundle extras) {
        String source;
        assertOnExecutor();
        boolean screenChange = true;
        // Engagement is measured only for app-initiated calls when a screen was already logged;
        // the first screen, or one after ScreenEndRunnable cleared loggedScreen, gets none.
        boolean performDiagnostics = appInitiated && loggedScreen != null;
        // The same id, class and name means the same screen, so no event is logged, but
        // loggedScreen and the upload manager are still updated below.
        if (previousScreen != null && previousScreen.id == screen.id
                && NullSafeEquals.objectsEqual(previousScreen.screenClass, screen.screenClass)
                && NullSafeEquals.objectsEqual(previousScreen.name, screen.name)) {
            screenChange = false;
        }
        if (screenChange) {
            // Copies extras, so the caller's bundle does not receive the screen and referrer
            // params.
            Bundle bundle = extras != null ? new Bundle(extras) : new Bundle();
            AnalyticsUtils.setScreenParams(screen, bundle, true);
            if (previousScreen != null) {
                if (previousScreen.name != null) {
                    bundle.putString("_pn", previousScreen.name);
                }
                if (previousScreen.screenClass != null) {
                    bundle.putString("_pc", previousScreen.screenClass);
                }
                bundle.putLong("_pi", previousScreen.id);
            }
            if (performDiagnostics) {
                ResetOwner diag = module.getDiagnostics().resetOwner;
                // For example, resetTime 10000 and time 13500 add 3500 ms. A zero or negative gap
                // adds nothing, but resetTime still moves to time.
                long engagementDuration = time - diag.resetTime;
                diag.resetTime = time;
                if (engagementDuration > 0) {
                    module.getHelper().addEngagementTime(bundle, engagementDuration);
                }
            }
            // _mst 1 flags events sent while screen reporting is disabled.
            if (!module.getSettings().isScreenReportingEnabled()) {
                bundle.putLong("_mst", 1);
            }
            // App screens with a nonzero timestamp use it as the event time; all others use the
            // current clock.
            source = screen.appInitiated ? "app" : "auto";
            long eventTime = module.getClock().currentTimeMillis();
            if (screen.appInitiated && screen.timestamp != 0) {
                eventTime = screen.timestamp;
            }
            module.getLifecycle().logEventWithTimestamp(source, "_vs", eventTime, bundle);
        }
        // Timing of the outgoing logged screen is closed as current at time, even when no event
        // was logged.
        if (performDiagnostics) {
            finishScreenTiming(loggedScreen, true, time);
        }
        loggedScreen = screen;
        if (screen.appInitiated) {
            lastAppScreen = screen;
        }
        module.getUploadManager().setCurrentScreen(screen);
    }

    /**
     * Marks the event buffer with the current clock, then asks the diagnostics reset owner to
     * reset, passing whether the screen was still open; only when that returns true and the screen
     * exists is the screen marked closed.
     */
    public final void finishScreenTiming(ConsentSettings2 screen, boolean isCurrent, long time) {
        module.getEventBuffer().markTime(module.getClock().currentTimeMillis());
        boolean wasOpen = screen != null && screen.open;
        if (module.getDiagnostics().resetOwner.reset(wasOpen, isCurrent, time) && screen != null) {
            screen.open = false;
        }
    }

    /**
     * With lastApp false it returns only loggedScreen. With lastApp true it falls back to
     * lastAppScreen, which survives ScreenEndRunnable clearing loggedScreen.
     */
    public final ConsentSettings2 getLoggedScreen(boolean lastApp) {
        ensureInitialized();
        assertOnExecutor();
        if (!lastApp) {
            return loggedScreen;
        } else if (loggedScreen != null) {
            return loggedScreen;
        } else {
            return lastAppScreen;
        }
    }

    /**
     * Gives the activity a new screen with a new id and switches to it as app-initiated. Each
     * rejection logs a warning and returns: reporting off, no current screen, unknown activity,
     * same class and name as current, or a name or class outside 1 to 100 characters.
     */
    @Deprecated
    public final void setCurrentScreen(Activity activity, String screenName, String screenClass) {
        if (!module.getSettings().isScreenReportingEnabled()) {
            module.getLogger().getWarnLogger().log("setCurrentScreen cannot be called while screen reporting is disabled.");
            return;
        }
        ConsentSettings2 current = currentScreen;
        // currentScreen is null between a pause and the next start, so calls made while paused are
        // refused.
        if (current == null) {
            module.getLogger().getWarnLogger().log("setCurrentScreen cannot be called while no activity active");
            return;
        } else if (screensByActivity.get(activity) == null) {
            module.getLogger().getWarnLogger().log("setCurrentScreen must be called with an activity in the activity lifecycle");
            return;
        }

        // A null class defaults to the activity's simple name before the duplicate check, so
        // passing null and passing that name compare the same.
        if (screenClass == null) {
            screenClass = getSimpleClassName(activity.getClass(), "Activity");
        }
        boolean classNameEquals = NullSafeEquals.objectsEqual(current.screenClass, screenClass);
        boolean screenNameEquals = NullSafeEquals.objectsEqual(current.name, screenName);
        if (classNameEquals && screenNameEquals) {
            module.getLogger().getWarnLogger().log("setCurrentScreen cannot be called with the same class and name");
            return;
        }

        if (screenName != null) {
            if (screenName.length() <= 0) {
                module.getLogger().getWarnLogger().log("Invalid screen name length in setCurrentScreen. Length", screenName.length());
                return;
            }
            module.getSettings();
            if (screenName.length() > 100) {
                module.getLogger().getWarnLogger().log("Invalid screen name length in setCurrentScreen. Length", screenName.length());
                return;
            }
        }
        if (screenClass != null) {
            if (screenClass.length() <= 0) {
                module.getLogger().getWarnLogger().log("Invalid class name length in setCurrentScreen. Length", screenClass.length());
                return;
            }
            module.getSettings();
            if (screenClass.length() > 100) {
                module.getLogger().getWarnLogger().log("Invalid class name length in setCurrentScreen. Length", screenClass.length());
                return;
            }
        }

        module.getLogger().getInfoLogger().log("Setting current screen to name, class",
                (Object)(screenName == null ? "null" : screenName),
                (Object)screenClass);
        ConsentSettings2 screen = new ConsentSettings2(screenName, screenClass,
                module.getHelper().generateUniqueId());
        // Storing the screen under the activity makes later getActivityScreen calls, such as on
        // the next start, return it instead of the automatic one.
        screensByActivity.put(activity, screen);
        switchScreen(activity, screen, true);
    }

    /**
     * Reads the volatile field without locking; it may be null while the activity is paused.
     */
    public final ConsentSettings2 getCurrentScreen() {
        return currentScreen;
    }
}
