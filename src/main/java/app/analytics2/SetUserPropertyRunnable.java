package app.analytics2;

import java.util.concurrent.atomic.AtomicReference;

/**
 * A task that hands a user property to the upload manager.
 */
public final class SetUserPropertyRunnable implements Runnable {
    public final AtomicReference resultRef;
    public final String propertyValue;
    public final MeasurementFrontend owner;
    public final String propertyName;

    /**
     * The third argument is not stored. run always passes null as the second argument to
     * setUserProperty.
     */
    public SetUserPropertyRunnable(final MeasurementFrontend owner, final AtomicReference resultRef,
                                   final String ignored, final String propertyName, final String propertyValue) {
        this.owner = owner;
        this.resultRef = resultRef;
        this.propertyName = propertyName;
        this.propertyValue = propertyValue;
    }

    /**
     * Passes the property name and value to the upload manager.
     */
    @Override
    public void run() {
        final MeasurementFrontend owner = this.owner;
        final AtomicReference resultRef = this.resultRef;
        // resultRef is passed along unchanged. Whatever result the upload manager gives back
        // arrives through it.
        owner.measurementManager.getUploadManager().setUserProperty(resultRef, null, this.propertyName, this.propertyValue);
    }
}
