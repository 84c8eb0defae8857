/*
 * Holder that stores four arrays and a root TrackGroupArray in final fields exactly as given,
 * without copying, so callers share the arrays. The constructor takes flags before matrix, so
 * positional callers must follow the parameter order.
 */
package app.ads;

public final class ParsedTables {
    /* -- Variables -- */
    public final int[] ids;
    public final TrackGroupArray[] entries;
    public final int[][][] matrix;
    public final int[] flags;
    public final TrackGroupArray root;

    /* -- Constructor -- */

    public ParsedTables(final int[] ids, final TrackGroupArray[] entries, final int[] flags, final int[][][] matrix,
                        final TrackGroupArray root) {
        this.ids = ids;
        this.entries = entries;
        this.matrix = matrix;
        this.flags = flags;
        this.root = root;
    }
}
