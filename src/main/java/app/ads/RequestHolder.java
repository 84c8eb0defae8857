package app.ads;

public final class RequestHolder extends Marker2 {
    public final FlagRegistry.AdSizeHolder delegate;

    public RequestHolder(FlagRegistry.AdSizeHolder adSizeHolder) {
        this.delegate = adSizeHolder;
    }
}
