/*
 * Callback that treats each value as a player listener and reports the stored timeline and id to
 * it as a timeline change.
 */
package app.ads;

public final class TargetConsumer implements ValueCallback3 {
    public final Timeline target;
    public final int id;

    public TargetConsumer(Timeline config, int id) {
        target = config;
        this.id = id;
    }

    @Override
    public final void onValue(Object t) {
        ((PlayerEventListener) t).onTimelineChanged(target, id);
    }
}
