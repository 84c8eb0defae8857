/*
 * Builds, on the worker, the cleared form of a conditional user property from the bundle that
 * describes it, and passes it to the upload manager.
 */
package app.analytics2;

import android.os.Bundle;
import app.common.Preconditions;

/**
 * Clears a conditional user property on the worker: the service gets it inactive and without value, with the expired event to log if one was given.
 */
public final class ClearConditionalPropertyTask implements Runnable {
    public final MeasurementManager owner;
    public final Bundle bundle;

    public ClearConditionalPropertyTask(MeasurementManager owner, Bundle bundle) {
        this.owner = owner;
        this.bundle = bundle;
    }

    @Override
    public final void run() {
        // The task must run on the executor thread, and the manager must be initialized before the
        // module's state is read.
        owner.assertOnExecutor();
        owner.ensureInitialized();
        String name = bundle.getString("name");
        // A null or empty name is rejected here, before anything is built.
        Preconditions.checkNonEmptyString(name);
        if (!owner.module.isCollectionEnabled()) {
            owner.module.getLogger().getVerboseLogger().log("Conditional property not cleared since app measurement is disabled");
            return;
        }
        // Bundle.getLong returns 0 for a missing key, so a bundle without creation_timestamp gives
        // a creation time of 0.
        long creationTime = bundle.getLong("creation_timestamp");
        // A zero timestamp and a null value mark the property as having no value.
        UserAttributeParcel attribute = new UserAttributeParcel(name, 0L, null, "");
        EventParcel expiredEvent;
        try {
            expiredEvent = owner.module.getHelper().createConditionalProperty(bundle.getString("app_id"), bundle.getString("expired_event_name"),
                    bundle.getBundle("expired_event_params"), "", creationTime, true, true);
        } catch (IllegalArgumentException invalid) {
            // If the expired event cannot be built from the given name and parameters, the clear
            // is dropped without any log.
            return;
        }
        owner.module.getUploadManager().setConditionalUserProperty(new UserPropertyParcel(bundle.getString("app_id"), "", attribute,
                creationTime, bundle.getBoolean("active"), bundle.getString("trigger_event_name"), null,
                bundle.getLong("trigger_timeout"), null, bundle.getLong("time_to_live"), expiredEvent));
    }
}
