package app.ads;

/** Holds the one AvRequestProvider, made when the class initializes. */
public final class AvRequestProviderHolder {
    public static final AvRequestProvider INSTANCE = new AvRequestProvider();

    public static AvRequestProvider instance() {
        return INSTANCE;
    }
}
