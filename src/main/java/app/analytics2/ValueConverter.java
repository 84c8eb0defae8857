package app.analytics2;

/**
 * Applies a consent setting that denies what was granted, on the worker ahead of other work: it is kept, the data stored under the old setting is reset, and the app metadata follows it.
 */
public final class ValueConverter implements Runnable {
    public final MeasurementManager owner;
    public final ConsentSettings settings;
    public final long time;
    public final int source;
    public final long sequence;
    public final boolean analyticsGranted;
    public final ConsentSettings previous;

    public ValueConverter(MeasurementManager owner, ConsentSettings settings, long time, int source, long sequence, boolean analyticsGranted, ConsentSettings previous) {
        this.owner = owner;
        this.settings = settings;
        this.time = time;
        this.source = source;
        this.sequence = sequence;
        this.analyticsGranted = analyticsGranted;
        this.previous = previous;
    }

    @Override
    public final void run() {
        MeasurementManager.persistConsentSettings(owner, settings, source, sequence, true, analyticsGranted);
        MeasurementManager.notifyConsentChanged(owner, settings, previous);
    }
}
