/*
 * Provides small static helpers for null-tolerant equality, Bundle comparison, combined hash
 * codes, and a builder that renders an object as SimpleName{key=value, ...}.
 */
package app.common;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class ObjectHelper {
    public static ToStringHelper toStringHelper(Object instance) {
        return new ToStringHelper(instance, null);
    }

    /**
     * Returns true when both are the same reference, which includes both being null; otherwise it
     * defers to first.equals.
     */
    public static boolean objectsEqual(Object first, Object second) {
        return first == second || (first != null && first.equals(second));
    }

    /**
     * Two null bundles are equal, but one null bundle is not equal to a non-null one. Equal sizes
     * plus lhs keys containing every rhs key means the key sets are identical, so comparing values
     * over the lhs keys covers both bundles.
     */
    public static boolean bundlesEqual(Bundle lhs, Bundle rhs) {
        if (lhs == null || rhs == null) {
            return lhs == rhs;
        }
        if (lhs.size() != rhs.size()) {
            return false;
        }
        Set allKeys = lhs.keySet();
        if (!allKeys.containsAll(rhs.keySet())) {
            return false;
        }
        Iterator keys = allKeys.iterator();
        while (keys.hasNext()) {
            String key = (String) keys.next();
            if (!objectsEqual(lhs.get(key), rhs.get(key))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns Arrays.hashCode over the varargs, so the result depends on argument order.
     */
    public static int hashAll(Object... args) {
        return Arrays.hashCode(args);
    }

    public static final class ToStringHelper {
        public final Object object;
        public final List values;

        /**
         * The token argument is not used.
         */
        public ToStringHelper(Object object, ConstructorToken token) {
            Preconditions.checkNotNullRef(object);
            this.object = object;
            this.values = new ArrayList();
        }

        public ToStringHelper addValue(String name, Object value) {
            List list = this.values;
            Preconditions.checkNotNullRef(name);
            list.add(name + "=" + String.valueOf(value));
            return this;
        }

        @Override
        public String toString() {
            // For values added as a=1 and b=null on an object of class Foo, this produces Foo{a=1,
            // b=null}; with no values it produces Foo{}.
            StringBuilder sb = new StringBuilder(100);
            sb.append(this.object.getClass().getSimpleName());
            sb.append('{');
            int size = this.values.size();
            for (int i = 0; i < size; i++) {
                sb.append((String) this.values.get(i));
                if (i < size - 1) {
                    sb.append(", ");
                }
            }
            sb.append('}');
            return sb.toString();
        }
    }
}
