/*
 * RandomAccess list that adds freeze, copyWithSize and isMutable operations.
 */
package app.measurement;

import java.util.List;
import java.util.RandomAccess;

// A random-access list.
public interface ValueList extends List, RandomAccess {

    void freeze();

    ValueList copyWithSize(int size);

    boolean isMutable();
}
