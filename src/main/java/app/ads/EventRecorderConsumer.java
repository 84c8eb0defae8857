package app.ads;

/**
 * Passes the shuffle state of a player snapshot to a {@link PlayerEventListener}.
 */
public final class EventRecorderConsumer implements ValueCallback3 {
    public final PlayerStateInfo state;

    public EventRecorderConsumer(final PlayerStateInfo state) {
        this.state = state;
    }

    @Override
    public final void onValue(Object o) {
        ((PlayerEventListener) o).onShuffleChanged(this.state.shuffleState);
    }

}  // END CLASS
