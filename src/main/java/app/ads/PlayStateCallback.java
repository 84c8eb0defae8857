/*
 * Forwards the holder's playWhenReady and playbackState, read when onValue runs, to the
 * PlayerEventListener passed in; any other argument type throws ClassCastException.
 */
package app.ads;

public final class PlayStateCallback implements ValueCallback3 {
    public final PlayStateHolder holder;

    public PlayStateCallback(PlayStateHolder playStateHolder) {
        this.holder = playStateHolder;
    }

    @Override
    public final void onValue(Object obj) {
        PlayStateHolder playStateHolder = this.holder;
        PlayerEventListener listener = (PlayerEventListener) obj;
        listener.onPlayStateChanged(playStateHolder.playWhenReady, playStateHolder.playbackState);
    }
}
