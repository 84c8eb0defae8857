package app.ads;

/** Holds the one ViewProviderFactory, made when the class initializes. */
public final class ViewProviderHolder {
    public static final ViewProviderFactory INSTANCE = new ViewProviderFactory();

    public static ViewProviderFactory get() {
        return INSTANCE;
    }
}
