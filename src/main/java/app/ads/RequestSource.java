package app.ads;

/** Gives the future of the ad request (a {@link PackageRequest}) that a load sends. */
public interface RequestSource {
    ListenableFuture request();
}
