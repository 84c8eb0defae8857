/*
 * Callback that treats each value it receives as a player listener and reports the stored sample
 * size to it as a tracks change.
 */
package app.ads;

public final class ListenerAdapter implements ValueCallback3 {
    public final SampleSize listener;

    public ListenerAdapter(SampleSize sampleSize) {
        listener = sampleSize;
    }

    @Override
    public final void onValue(Object t) {
        ((PlayerEventListener) t).onTracksChanged(listener);
    }
}
