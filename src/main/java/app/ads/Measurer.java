package app.ads;

/** The measurement of a bound ad view that an AdViewInitializer holds (getMeasurer). */
public interface Measurer {
}
