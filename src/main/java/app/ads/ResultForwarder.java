package app.ads;

/** Passes the stored media item to each listener it receives. */
public final class ResultForwarder implements ValueCallback3 {

    public final MediaItem target;

    public ResultForwarder(MediaItem event) {
        target = event;
    }

    @Override
    public final void onValue(Object listener) {
        MediaItem event = this.target;
        int i = PlayerEvents.LISTENER_EVENT;
        ((PlayerEventListener) listener).onMediaItemChanged(event);
    }
}
