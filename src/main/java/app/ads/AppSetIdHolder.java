package app.ads;

import android.content.Context;
import tasks.Task;
import appset.AppSetIdClient;
import appset.AppSetIdClientFactory;
import app.common.Preconditions;

/** Holds the app set id client and the task that fetches the app set id. */
public final class AppSetIdHolder {

    /**
     * Guards both static fields. Read or replace them only while holding this lock.
     */
    public static final Object lock = new Object();

    public static AppSetIdClient appSetIdStore;
    public static Task appSetIdClient;

    /** Returns the current app set id task, starting one if needed. */
    public static Task getAppSetIdClient(Context context) {
        // Runs first so a failed task is restarted before it is returned. The read is locked so it
        // sees the latest assignment.
        initAppSetIdClient(context, /*invalidate=*/ false);
        synchronized (lock) {
            return appSetIdClient;
        }
    }

    /**
     * Creates the client on first use and requests a new task when there is none, the last one
     * completed without success, or {@code invalidate} is set and the last one has completed.
     */
    public static void initAppSetIdClient(Context context, boolean invalidate) {
        synchronized (lock) {
            if (appSetIdStore == null) {
                appSetIdStore =
                        AppSetIdClientFactory.create(context);
            }
            // A task that is still running is kept even when invalidate is set, so concurrent
            // callers share it. A successful task is replaced only on invalidate.
            if (appSetIdClient == null
                    || (appSetIdClient.isComplete() && !appSetIdClient.isSuccessful())
                    || (invalidate && appSetIdClient.isComplete())) {
                appSetIdClient = Preconditions.checkNotNull(appSetIdStore, "the appSetIdClient shouldn't be null").getTask();
            }
        }
    }

}
