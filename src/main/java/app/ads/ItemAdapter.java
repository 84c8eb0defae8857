/*
 * Iterates a CompactMap by index, yielding the key at each position the HashIterator base visits.
 */
package app.ads;

public final class ItemAdapter extends HashIterator {
    public final CompactMap host;

    public ItemAdapter(CompactMap host) {
        super(host, null);
        this.host = host;
    }

    @Override
    public final Object elementAt(int i) {
        return CompactMap.keyAt(this.host, i);
    }
}
