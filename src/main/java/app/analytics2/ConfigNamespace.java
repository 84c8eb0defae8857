/*
 * Runs on the manager's executor and turns a bundle of conditional user property fields into one
 * UserPropertyParcel for the upload manager. The bundle's keys are read, the attribute and three
 * event parcels are built through the helper, and everything is handed on in a single call.
 */
package app.analytics2;

import android.os.Bundle;
import app.common.Preconditions;

/**
 * Sets a checked conditional user property on the worker and hands it to the service, with the events to log when it is triggered, times out or expires.
 */
public final class ConfigNamespace implements Runnable {
    public final MeasurementManager owner;
    public final Bundle bundle;

    public ConfigNamespace(MeasurementManager owner, Bundle bundle) {
        this.owner = owner;
        this.bundle = bundle;
    }

    @Override
    public final void run() {
        owner.assertOnExecutor();
        owner.ensureInitialized();
        // The name, origin and value checks come before the collection check, so they apply
        // whether or not measurement is enabled.
        String name = bundle.getString("name");
        String origin = bundle.getString("origin");
        Preconditions.checkNonEmptyString(name);
        Preconditions.checkNonEmptyString(origin);
        Preconditions.checkNotNullRef(bundle.get("value"));
        if (!owner.module.isCollectionEnabled()) {
            owner.module.getLogger().getVerboseLogger().log("Conditional property not set since app measurement is disabled");
            return;
        }
        // creation_timestamp becomes the parcel's creation time, while triggered_timestamp goes
        // into the attribute itself; a missing key reads as 0 from a Bundle.
        long creationTime = bundle.getLong("creation_timestamp");
        UserAttributeParcel attribute = new UserAttributeParcel(name, bundle.getLong("triggered_timestamp"), bundle.get("value"), origin);
        AnalyticsUtils helper = owner.module.getHelper();
        EventParcel triggered;
        EventParcel timedOut;
        EventParcel expired;
        // All three events are built before anything is set, so the property is stored with all of
        // its events or not at all.
        try {
            triggered = helper.createConditionalProperty(bundle.getString("app_id"), bundle.getString("triggered_event_name"),
                    bundle.getBundle("triggered_event_params"), origin, 0L, true, true);
            timedOut = helper.createConditionalProperty(bundle.getString("app_id"), bundle.getString("timed_out_event_name"),
                    bundle.getBundle("timed_out_event_params"), origin, 0L, true, true);
            expired = helper.createConditionalProperty(bundle.getString("app_id"), bundle.getString("expired_event_name"),
                    bundle.getBundle("expired_event_params"), origin, 0L, true, true);
        } catch (IllegalArgumentException invalid) {
            // If any one of the three events is rejected, the property is dropped with no log
            // line.
            return;
        }
        // Each event sits beside its own value: timedOut with trigger_timeout, triggered with
        // time_to_live, and expired last. trigger_event_name is a different key from
        // triggered_event_name.
        owner.module.getUploadManager().setConditionalUserProperty(new UserPropertyParcel(bundle.getString("app_id"), origin, attribute,
                creationTime, false, bundle.getString("trigger_event_name"), timedOut, bundle.getLong("trigger_timeout"),
                triggered, bundle.getLong("time_to_live"), expired));
    }
}
