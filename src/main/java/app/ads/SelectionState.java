/*
 * Records per-index sources and their info, plus a callback and a tag, and compares the entries at
 * one index against another state. The info array is cloned, so later writes to the caller's array
 * do not reach this state, while the sources array is stored as given.
 */
package app.ads;

public final class SelectionState {
    public final ListWrapper callback;
    public final int length;
    public final Source[] sources;
    public final SourceInfo[] sourceInfos;
    public final Object tag;

    public SelectionState(Source[] sourceArr, SourceInfo[] sourceInfoArr, ListWrapper callback, Object obj) {
        this.sources = sourceArr;
        this.sourceInfos = (SourceInfo[]) sourceInfoArr.clone();
        this.callback = callback;
        this.tag = obj;
        // length follows the sources array, and both arrays are read at the same index, so the
        // info array needs at least as many entries.
        this.length = sourceArr.length;
    }

    /**
     * A null other gives false. Index i must be valid in both states' arrays, and each pair of
     * elements is compared through MediaUtil2.areEqual.
     */
    public final boolean equalsAt(SelectionState other, int i) {
        if (other == null) {
            return false;
        }
        return MediaUtil2.areEqual(this.sources[i], other.sources[i]) && MediaUtil2.areEqual(this.sourceInfos[i], other.sourceInfos[i]);
    }

    public final boolean hasSource(int i) {
        return this.sources[i] != null;
    }
}
