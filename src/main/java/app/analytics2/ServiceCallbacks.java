/*
 * Callbacks a host service implements to finish jobs, handle intents and decide whether to stop
 * for a given start id.
 */
package app.analytics2;

import android.app.job.JobParameters;
import android.content.Intent;

public interface ServiceCallbacks {
    void finishJob(JobParameters jobParameters, boolean needsReschedule);

    void handleIntent(Intent intent);

    boolean shouldStop(int startId);
}
