/*
 * Carries an accepted consent change onto the worker thread. It holds the new and previous
 * settings, the source, the sequence and the analytics flag until run.
 */
package app.analytics2;

/**
 * Applies an accepted consent setting on the worker: it is kept and the app metadata follows it.
 */
public final class ConsentApplyTask implements Runnable {
    public final MeasurementManager owner;
    public final ConsentSettings settings;
    public final int source;
    public final long sequence;
    public final boolean analyticsGranted;
    public final ConsentSettings previous;

    public ConsentApplyTask(MeasurementManager owner, ConsentSettings settings, int source, long sequence, boolean analyticsGranted, ConsentSettings previous) {
        this.owner = owner;
        this.settings = settings;
        this.source = source;
        this.sequence = sequence;
        this.analyticsGranted = analyticsGranted;
        this.previous = previous;
    }

    @Override
    public final void run() {
        // Persisting comes first and passes false for its fourth flag; only after that does
        // notifyConsentChanged get the new and previous settings.
        MeasurementManager.persistConsentSettings(owner, settings, source, sequence, false, analyticsGranted);
        MeasurementManager.notifyConsentChanged(owner, settings, previous);
    }
}
