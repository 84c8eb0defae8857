package app.ads;

/** Provides a new PingSender on each get (the sender of the app component's CuiMonitor). */
public final class AuthConfigFactory implements Provider3 {
    private static final AuthConfigFactory INSTANCE = new AuthConfigFactory();

    public static AuthConfigFactory instance() {
        return INSTANCE;
    }

    @Override
    public final Object get() {
        return new PingSender();
    }
}
