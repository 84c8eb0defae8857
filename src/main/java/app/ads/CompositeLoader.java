/*
 * Combines several SequenceableLoaders into one. The positions it reports are the minimum over the
 * loaders still loading. A loader that returns Long.MIN_VALUE is left out, and the composite
 * itself returns Long.MIN_VALUE only when every loader does or the array is empty. continueLoading
 * advances only the loaders sitting at that minimum, so none runs far ahead of the rest.
 */
package app.ads;

/** Loads several loaders together, always advancing the one that lags behind the others. */
public final class CompositeLoader implements SequenceableLoader {
    private final SequenceableLoader[] loaders;

    public CompositeLoader(SequenceableLoader[] loaders) {
        this.loaders = loaders;
    }

    @Override
    public long getNextLoadPositionUs() {
        return min(false);
    }

    @Override
    public long getBufferedPositionUs() {
        return min(true);
    }

    /**
     * Example: positions 500, Long.MIN_VALUE and 300 give 300. If every loader returns
     * Long.MIN_VALUE, min stays at Long.MAX_VALUE and is turned into Long.MIN_VALUE.
     */
    private long min(boolean buffered) {
        long min = Long.MAX_VALUE;
        for (SequenceableLoader loader : loaders) {
            long position = buffered ? loader.getBufferedPositionUs() : loader.getNextLoadPositionUs();
            if (position != Long.MIN_VALUE) {
                min = Math.min(min, position);
            }
        }
        return min == Long.MAX_VALUE ? Long.MIN_VALUE : min;
    }

    /** Continues the loaders whose next load is the earliest, until none makes progress. */
    @Override
    public boolean continueLoading(long positionUs) {
        boolean madeProgress = false;
        boolean madeProgressThisRound;
        // Advancing the lagging loaders can move the minimum onto another loader, so the loop
        // repeats. It stops when a round makes no progress or when all loaders are finished.
        do {
            madeProgressThisRound = false;
            long nextLoadPositionUs = getNextLoadPositionUs();
            if (nextLoadPositionUs == Long.MIN_VALUE) {
                break;
            }
            for (SequenceableLoader loader : loaders) {
                // Only loaders exactly at the current minimum are advanced in a round; loaders
                // further ahead wait.
                if (loader.getNextLoadPositionUs() == nextLoadPositionUs) {
                    madeProgressThisRound |= loader.continueLoading(positionUs);
                }
            }
            madeProgress |= madeProgressThisRound;
        } while (madeProgressThisRound);
        return madeProgress;
    }
}
