package app.ads;

/**
 * What ProviderWrapper builds around the flags data that its provider hands over.
 */
public final class FlagsHolder {
    public final FlagsData data;

    public FlagsHolder(FlagsData data) {
        this.data = data;
    }
}
