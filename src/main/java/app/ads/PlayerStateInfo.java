package app.ads;

/** The state of a player that its listeners are told of. */
public final class PlayerStateInfo {
    /** Whether the player plays its items in shuffled order. */
    public boolean shuffleState;
}
