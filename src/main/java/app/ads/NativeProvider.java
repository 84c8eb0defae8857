package app.ads;

/**
 * Provider whose get returns the string "native"; its shared instance comes from
 * NativeProviderHolder.
 */
public final class NativeProvider implements Provider3 {
    public static NativeProvider getInstance() {
        return NativeProviderHolder.getInstance();
    }

    @Override
    public final Object get() {
        return "native";
    }
}
