package app.analytics2;

/**
 * Hands the deferred deep-link request's result back to the engine.
 */
public final class UploadResultHandler {
    public final MeasurementManager2 receiver;

    public UploadResultHandler(MeasurementManager2 receiver) {
        this.receiver = receiver;
    }
}
