package app.ads;

public final class ErrorCodeProvider implements Provider3 {
    public static ErrorCodeProvider getInstance() {
        return RegistryHolder.getInstance();
    }

    @Override
    public final Object get() {
        // Returns a new Version with fixed values on every call.
        return new Version(17, 18, 1006);
    }
}
