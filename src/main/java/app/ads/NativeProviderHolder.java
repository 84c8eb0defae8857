package app.ads;

/** Holds the one NativeProvider, made when the class initializes. */
public final class NativeProviderHolder {
    public static final NativeProvider INSTANCE = new NativeProvider();

    public static NativeProvider getInstance() {
        return INSTANCE;
    }
}
