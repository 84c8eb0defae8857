/*
 * On a successful result, marks this task's key as true in the owner's status map and reports the
 * owner's current request with a true status. When the SYNCHRONIZED_STATUS flag is on, that work
 * runs while holding a lock on this task; otherwise it runs unlocked. A failed result, or an owner
 * with no current request, changes nothing.
 */
package app.ads;

import ads.client.AdServiceRegistry;

public final class ViewabilityTask implements Callback3 {
    public final AdapterStatusTracker owner;
    public final String key;

    public ViewabilityTask(AdapterStatusTracker owner, String key) {
        this.owner = owner;
        this.key = key;
    }

    @Override
    public final void onResult(CallbackResult result) {
        boolean flagEnabled = ((Boolean) AdServiceRegistry.getInstance().get(FeatureFlags3.SYNCHRONIZED_STATUS))
            .booleanValue();
        if (flagEnabled) {
            // The lock is this task object, so it serializes only calls made on the same task, not
            // calls on other tasks that share an owner.
            synchronized (this) {
                if (result.success) {
                    // Checked before the map write, so a missing request leaves the status map
                    // untouched.
                    if (AdapterStatusTracker.getRequest(this.owner) == null) {
                        return;
                    }
                    AdapterStatusTracker.getStatusMap(this.owner).put(this.key, Boolean.valueOf(true));
                    this.owner.reportStatus(
                        AdapterStatusTracker.getRequest(this.owner).getListener(),
                        AdapterStatusTracker.getRequest(this.owner).getName(),
                        AdapterStatusTracker.getRequest(this.owner).getDetails(),
                        true
                    );
                }
            }
        } else if (result.success) {
            if (AdapterStatusTracker.getRequest(this.owner) == null) {
                return;
            }
            AdapterStatusTracker.getStatusMap(this.owner).put(this.key, Boolean.valueOf(true));
            this.owner.reportStatus(
                AdapterStatusTracker.getRequest(this.owner).getListener(),
                AdapterStatusTracker.getRequest(this.owner).getName(),
                AdapterStatusTracker.getRequest(this.owner).getDetails(),
                true
            );
        }
    }
}
