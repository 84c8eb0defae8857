package app.ads;

/** A repeated field's list of ints, read and written without boxing. */
public interface IntList extends Base {
    int getInt(int index);

    void addInt(int value);

    @Override
    IntList mutableCopyWithCapacity(int capacity);
}
