/*
 * A ValueList whose elements can be read as longs by index, and which can produce a copy sized to
 * a requested capacity.
 */
package app.measurement;

public interface LongIndexedList extends ValueList {

    public long getLongAt(int index);

    public LongIndexedList copyWithCapacity(int capacity);
}
