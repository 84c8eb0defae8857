/*
 * Mutable holder for five public long fields, with no logic.
 */
package app.analytics2;

public final class TimingStats {

    public long sampleCount;
    public long minimum;
    public long maximum;
    public long sum;
    public long startMillis;
}
