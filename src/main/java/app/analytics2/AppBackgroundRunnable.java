/*
 * Runs the work for an app moving to the background, using the start and end times held by its
 * ScheduledTask. It sets the stored backgrounded flag, closes and resets the session when screen
 * reporting is off, and logs an automatic "_ab" event with an empty Bundle.
 */
package app.analytics2;

import android.os.Bundle;

/**
 * Отслеживает, когда приложение перешло в фоновый режим.
 */
public final class AppBackgroundRunnable implements Runnable {
    public final ScheduledTask owner;

    public AppBackgroundRunnable(ScheduledTask eventBundle2) {
        this.owner = eventBundle2;
    }

    @Override
    public final void run() {
        // The "_ab" event is stamped with startTime, while the session stop and reset both use
        // endTime.
        ScheduledTask eventBundle2 = this.owner;
        IntervalTracker eventBundle = eventBundle2.owner;
        long j = eventBundle2.startTime;
        long j2 = eventBundle2.endTime;
        eventBundle.service.ensureInitialized();
        eventBundle.service.module.getLogger().getDebugLogger()
                .log("Application going to the background");
        eventBundle.service.module
                .getStorage().appBackgrounded.setValue(true);

        Bundle eventBundle2b = new Bundle();

        if (!eventBundle.service.module.getSettings().isScreenReportingEnabled()) {
            eventBundle.service.resetOwner.stopSession(j2);
            eventBundle.service.resetOwner.reset(false, false, j2);
        }

        eventBundle.service.module
                .getLifecycle().logEventWithTimestamp("auto", "_ab", j, eventBundle2b);
    }
}
