package app.ads;

public final class ParsedTables {
    /* -- Variables -- */
    public final int[] ids;
    public final TableEntry[] entries;
    public final int[][][] matrix;
    public final int[] flags;
    public final TableEntry root;

    /* -- Constructor -- */

    public ParsedTables(final int[] ids, final TableEntry[] entries, final int[] flags, final int[][][] matrix,
                        final TableEntry root) {
        this.ids = ids;
        this.entries = entries;
        this.matrix = matrix;
        this.flags = flags;
        this.root = root;
    }
}
