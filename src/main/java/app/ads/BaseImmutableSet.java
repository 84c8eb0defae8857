package app.ads;

import java.util.AbstractSet;

/** A set that cannot change. */
public abstract class BaseImmutableSet extends AbstractSet {
    public abstract UnmodifiableIterator ownIterator();

    /** Copies the elements into dst from offset on and returns the index after the last one. */
    public abstract int copyIntoArray(Object[] dst, int offset);

    public abstract ImmutableList asList();
}
