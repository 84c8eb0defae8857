/*
 * Immutable set with exactly one non-null element. Membership, hash code and text form all come
 * straight from that element. Iteration gives the element through a new ObjectToStringMapper
 * iterator.
 */
package app.ads;

import java.util.Iterator;
import java.util.Objects;

public final class SingletonImmutableSet extends BaseImmutableSet {

    public final transient Object element;

    public SingletonImmutableSet(Object obj) {
        // Null is rejected here, so the other methods can call the element without checking it.
        Objects.requireNonNull(obj);
        this.element = obj;
    }

    @Override
    public final UnmodifiableIterator ownIterator() {
        Object obj = this.element;
        return new ObjectToStringMapper(obj);
    }

    @Override
    public final int copyIntoArray(Object[] objArr, int i) {
        // Writes the element at the given offset and returns the next free offset; for example,
        // offset 3 returns 4.
        objArr[i] = this.element;
        return i + 1;
    }

    @Override
    public final boolean contains(Object obj) {
        return this.element.equals(obj);
    }

    @Override
    public final int hashCode() {
        // Matches the hash of any set holding only this element, since a Set's hash code is the
        // sum of its elements' hashes.
        return this.element.hashCode();
    }

    @Override
    public final Iterator iterator() {
        Object obj = this.element;
        return new ObjectToStringMapper(obj);
    }

    @Override
    public final ImmutableList asList() {
        return ImmutableList.of(this.element);
    }

    @Override
    public final int size() {
        return 1;
    }

    @Override
    public final String toString() {
        String obj = this.element.toString();
        int length = obj.length();
        // Capacity is the element's text length plus two for the brackets; for example, "ab" gives
        // "[ab]" of length 4.
        StringBuilder sb = new StringBuilder(length + 2);
        sb.append('[');
        sb.append(obj);
        sb.append(']');
        return sb.toString();
    }

    protected boolean isPartialView() {
        throw new AbstractMethodError();
    }
}
