package app.ads;

/** Starts signal generation; a SignalDisposer calls it once, when the ad's view is first seen. */
public interface SignalGenerator {
    void generate();
}
