package app.ads;

/**
 * Stand-in for one of the eight steps that SessionState builds into its roundFunctions and that the
 * first commit does not hold; their circuits are not in the tree, so permute leaves the state as
 * it is.
 */
public final class PermutationRound implements Permutation {
    public final SessionState state;

    public PermutationRound(SessionState state, EmptyPlaceholder2 marker) {
        this.state = state;
    }

    @Override
    public void permute(byte[] input, byte[] output) {
    }
}
