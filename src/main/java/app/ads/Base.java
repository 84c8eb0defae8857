package app.ads;

import java.util.List;

/** A repeated field's list: mutable while a message is built, frozen once it is. */
public interface Base extends List {
    boolean isModifiable();

    void makeImmutable();

    /** A mutable copy with room for capacity elements; capacity must be at least size(). */
    Base mutableCopyWithCapacity(int capacity);
}
