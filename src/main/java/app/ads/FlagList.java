package app.ads;

/** An unchanging list of distinct int flags, in the order they were added. */
public final class FlagList {
    public final int[] flags;

    public FlagList(int[] flags) {
        this.flags = flags;
    }

    public final int size() {
        return flags.length;
    }

    public final int get(int index) {
        return flags[index];
    }
}
