/*
 * Walks a ConfigOwner's entries in two phases: first the entry list by position, then the entry
 * map through one iterator that is created on first use. index holds the position of the last
 * entry returned and starts at -1. removable permits a single remove after each next.
 */
package app.measurement;

import java.util.Iterator;
import java.util.Map;

import zenririx.ConstructorTag;

public final class EntryIterator implements Iterator {
    public Iterator delegate;

    public boolean removable;

    public final ConfigOwner owner;

    public int index;

    public EntryIterator(ConfigOwner arr, ConstructorTag accessTag) {
        this.owner = arr;
        this.index = -1;
    }

    /**
     * The map iterator is kept and reused, so its position carries over from call to call.
     */
    public final Iterator delegateIterator() {
        if (this.delegate == null) {
            this.delegate = ConfigOwner.entryMap(this.owner).entrySet().iterator();
        }
        return this.delegate;
    }

    @Override
    public final boolean hasNext() {
        int i = this.index + 1;
        boolean z = true;
        // Past the end of the list, more remains only if the map is non-empty and its iterator
        // still has entries.
        if (i >= ConfigOwner.entryList(this.owner).size()) {
            if (ConfigOwner.entryMap(this.owner).isEmpty() ||
                    !delegateIterator().hasNext()) {
                z = false;
            }
        }
        return z;
    }

    @Override
    public final Object next() {
        this.removable = true;
        int i = this.index + 1;
        this.index = i;
        // List entries come first, then the entries of the map.
        return (Map.Entry) (i < ConfigOwner.entryList(this.owner).size() ?
                ConfigOwner.entryList(this.owner).get(this.index) : delegateIterator().next());
    }

    @Override
    public final void remove() {
        if (this.removable) {
            this.removable = false;
            ConfigOwner.checkMutable(this.owner);
            if (this.index < ConfigOwner.entryList(this.owner).size()) {
                int i = this.index;
                // index moves back by one, so the next call to next reads position i again.
                this.index = i - 1;
                ConfigOwner.removeEntryAt(this.owner, i);
            } else {
                // Once the list is used up, removal goes through the map iterator that returned
                // the entry.
                delegateIterator().remove();
            }
        } else {
            throw new IllegalStateException("remove() was called before next()");
        }
    }
}
