package app.ads;

import java.util.AbstractSet;

/** A set that cannot change, iterated in the order of its list view. */
public abstract class ImmutableSetBase extends AbstractSet {
    public abstract UnmodifiableListIterator listIterator();

    /** Copies the elements into dst from offset on and returns the index after the last one. */
    public abstract int copyIntoArray(Object[] dst, int offset);

    public abstract ImmutableList asList();
}
