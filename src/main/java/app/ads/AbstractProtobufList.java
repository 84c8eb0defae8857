/*
 * Gives repeated-field lists a one-way freeze. isMutable starts true and makeImmutable clears it.
 * Each change method below calls checkMutable before delegating to AbstractList, so once frozen
 * they throw UnsupportedOperationException.
 */
package app.ads;

import java.util.AbstractList;
import java.util.Collection;

/** Base of the repeated-field lists; every change first checks that the list is not frozen. */
public abstract class AbstractProtobufList extends AbstractList implements Base {
    private boolean isMutable = true;

    @Override
    public boolean isModifiable() {
        return isMutable;
    }

    /**
     * Final, and nothing here sets the flag back, so a frozen list stays frozen.
     */
    @Override
    public final void makeImmutable() {
        isMutable = false;
    }

    public final void checkMutable() {
        if (!isMutable) {
            throw new UnsupportedOperationException();
        }
    }

    /**
     * Subclass overrides of set, add(int, Object) and remove(int) are not guarded here and need
     * their own checkMutable call.
     */
    @Override
    public boolean add(Object element) {
        checkMutable();
        return super.add(element);
    }

    @Override
    public boolean addAll(Collection collection) {
        // The check runs before super, so a frozen list throws even for an empty collection, where
        // the delegated call would just return false.
        checkMutable();
        return super.addAll(collection);
    }

    @Override
    public boolean addAll(int index, Collection collection) {
        checkMutable();
        return super.addAll(index, collection);
    }

    @Override
    public void clear() {
        checkMutable();
        super.clear();
    }

    @Override
    public boolean remove(Object element) {
        checkMutable();
        return super.remove(element);
    }

    @Override
    public boolean removeAll(Collection collection) {
        checkMutable();
        return super.removeAll(collection);
    }

    @Override
    public boolean retainAll(Collection collection) {
        checkMutable();
        return super.retainAll(collection);
    }
}
