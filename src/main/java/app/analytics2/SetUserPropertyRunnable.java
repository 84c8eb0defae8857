package app.analytics2;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Fetches the conditional user properties of an origin and name prefix through the upload
 * manager (the manager's getConditionalUserProperties waits on resultRef for them).
 */
public final class SetUserPropertyRunnable implements Runnable {
    public final AtomicReference resultRef;
    public final String propertyValue;
    public final MeasurementManager owner;
    public final String propertyName;

    /**
     * The third argument is not stored. run always passes null as the app id to
     * getUserPropertiesReference.
     */
    public SetUserPropertyRunnable(final MeasurementManager owner, final AtomicReference resultRef,
                                   final String ignored, final String propertyName, final String propertyValue) {
        this.owner = owner;
        this.resultRef = resultRef;
        this.propertyName = propertyName;
        this.propertyValue = propertyValue;
    }

    /**
     * Hands the origin and prefix (stored as propertyName and propertyValue) to the upload manager.
     */
    @Override
    public void run() {
        final MeasurementManager owner = this.owner;
        final AtomicReference resultRef = this.resultRef;
        // resultRef is passed along unchanged. Whatever result the upload manager gives back
        // arrives through it.
        owner.module.getUploadManager().getUserPropertiesReference(resultRef, null, this.propertyName, this.propertyValue);
    }
}
