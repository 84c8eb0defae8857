package sponge;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import app.ads.ActivityTracker;
import app.ads.AdLog;
import app.ads.ForegroundListener;

/**
 * The ad client's one activity tracker (ServiceLocator.getLogger()). init hooks it to the
 * application's activity callbacks; the refresh timers and the CSI session listen here for the
 * app going to the background and coming back.
 */
public final class ReportLogger {
    public final Object lock = new Object();
    public ActivityTracker tracker = null;
    public boolean initialized = false;

    public final void init(Context context) {
        synchronized (lock) {
            if (!initialized) {
                Context appContext = context.getApplicationContext();
                if (appContext == null) {
                    appContext = context;
                }
                if (!(appContext instanceof Application)) {
                    AdLog.warn("Can not cast Context to Application");
                    return;
                }
                if (tracker == null) {
                    tracker = new ActivityTracker();
                }
                tracker.init((Application) appContext, context);
                initialized = true;
            }
        }
    }

    /** Listeners may register before init; the tracker keeps them until it is hooked. */
    public final void addListener(ForegroundListener listener) {
        synchronized (lock) {
            if (tracker == null) {
                tracker = new ActivityTracker();
            }
            tracker.addForegroundListener(listener);
        }
    }

    public final void remove(ForegroundListener listener) {
        synchronized (lock) {
            if (tracker != null) {
                tracker.removeForegroundListener(listener);
            }
        }
    }

    public final Activity getCurrentActivity() {
        synchronized (lock) {
            return tracker == null ? null : tracker.getCurrentActivity();
        }
    }

    public final Context getContext() {
        synchronized (lock) {
            return tracker == null ? null : tracker.getAppContext();
        }
    }
}
