/*
 * Holds the arguments of a user-properties request so it can run later as a Runnable, passing them
 * unchanged to the owner's upload manager.
 */
package app.analytics2;

import java.util.concurrent.atomic.AtomicReference;

public final class DelegatedRequest implements Runnable {
    public final MeasurementManager owner;
    public final AtomicReference result;
    public final String packageName;
    public final String tag;
    public final boolean notifyOnly;

    /**
     * The third argument is dropped and never stored.
     */
    public DelegatedRequest(MeasurementManager owner, AtomicReference result, String ignored, String packageName, String tag, boolean notifyOnly) {
        this.owner = owner;
        this.result = result;
        this.packageName = packageName;
        this.tag = tag;
        this.notifyOnly = notifyOnly;
    }

    @Override
    public final void run() {
        owner.module.getUploadManager().getAllUserPropertiesReference(this.result, null, this.packageName, this.tag, this.notifyOnly);
    }
}
