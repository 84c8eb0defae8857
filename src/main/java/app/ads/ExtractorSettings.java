package app.ads;

/** Settings shared by the extractors that {@link ExtractorFactoryImpl} creates. */
public final class ExtractorSettings {
    /** The extraction mode; 0, the default, is the only one defined. */
    public static int mode;

    private ExtractorSettings() {
    }
}
