package app.ads;

/** Told when a media source has a new timeline. */
public interface SourceCallback {
    void onSourceInfoRefreshed(Timeline timeline, Object manifest);
}
