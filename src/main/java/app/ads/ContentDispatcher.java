package app.ads;

import java.util.ArrayList;

/**
 * Keeps the screens' content that ContentFetchTask collects, newest last, up to a fixed count.
 * A screen whose text has the fingerprint of one already kept is not kept again.
 */
public final class ContentDispatcher {
    public static final int MAX_KEPT = 10;

    public final ArrayList<ContentCollector> collectors = new ArrayList<>();
    public int sequence;

    public final void dispatch(ContentCollector collector) {
        synchronized (collectors) {
            if (collectors.size() >= MAX_KEPT) {
                collectors.remove(0);
            }
            collector.sequence = sequence++;
            collectors.add(collector);
        }
    }

    /** True when a screen with the same text is already kept, so this one needs no dispatch. */
    public final boolean tryDispatch(ContentCollector collector) {
        String fingerprint = collector.getFingerprint();
        synchronized (collectors) {
            for (ContentCollector kept : collectors) {
                if (kept.getFingerprint().equals(fingerprint)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** A screen whose web views have all answered. */
    public final void flush(ContentCollector collector) {
        if (!tryDispatch(collector)) {
            dispatch(collector);
        }
    }

    /**
     * The kept screen with the highest score, or null; it leaves the queue unless keep is set.
     */
    public final ContentCollector newCollector(boolean keep) {
        synchronized (collectors) {
            ContentCollector best = null;
            for (ContentCollector kept : collectors) {
                if (best == null || kept.getScore() >= best.getScore()) {
                    best = kept;
                }
            }
            if (best != null && !keep) {
                collectors.remove(best);
            }
            return best;
        }
    }
}
