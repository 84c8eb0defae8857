/*
 * Presents a map as if it had no null key. get, containsKey and size ignore a null key, isEmpty
 * treats a lone null-key entry as empty, and entrySet and keySet are returned as FilteredSets
 * views using fixed predicates. Equality and hashing use the standard helpers of MapWrapper.
 */
package app.ads;

import java.util.List;
import java.util.Map;
import java.util.Set;

public final class NullKeyFreeMap
extends MapWrapper {
    public final Map delegate;

    public NullKeyFreeMap(Map map) {
        this.delegate = map;
    }

    @Override
    public final Map getDelegate() {
        return this.delegate;
    }

    @Override
    public final Object getRawMap() {
        return this.delegate;
    }

    @Override
    public final boolean containsKey(Object object) {
        boolean found;
        // A null key returns false without consulting the delegate.
        if (object != null && (found = super.containsKey(object)) == true) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean containsValue(Object object) {
        return super.standardContainsValue(object);
    }

    @Override
    public final Set entrySet() {
        Set set = this.delegate.entrySet();
        NonNullKeyPredicate nonNullKeyPredicate = NonNullKeyPredicate.INSTANCE;
        return FilteredSets.filter(set, nonNullKeyPredicate);
    }

    @Override
    public final boolean equals(Object object) {
        boolean same;
        // A null argument returns false before standardEquals is tried.
        if (object != null && (same = super.standardEquals(object)) == true) {
            return true;
        }
        return false;
    }

    @Override
    public final Object get(Object object) {
        if (object == null) {
            return null;
        }
        // Values are cast to List, so a map holding other value types throws ClassCastException
        // here.
        return (List) this.delegate.get(object);
    }

    @Override
    public final int hashCode() {
        return super.standardHashCode();
    }

    @Override
    public final boolean isEmpty() {
        boolean empty = this.delegate.isEmpty();
        // a map whose only entry has the null key counts as empty
        if (!empty && (empty = super.size() != 1 || !super.containsKey(null))) {
            return false;
        }
        return true;
    }

    @Override
    public final Set keySet() {
        Set set = this.delegate.keySet();
        KeyNullPredicate keyNullPredicate = KeyNullPredicate.INSTANCE;
        return FilteredSets.filter(set, keyNullPredicate);
    }

    @Override
    public final int size() {
        // Subtracts one when a null key is present: a delegate with three entries, one of them
        // under null, reports 2.
        int total = super.size();
        int nullKeyCount = super.containsKey(null) ? 1 : 0;
        return total - nullKeyCount;
    }
}
