package app.util;

import java.lang.reflect.Array;
import java.util.Arrays;

import app.common.ObjectHelper;

/** Utility methods for arrays. */
public final class ArrayUtils {

    /** Combines all arrays into a single array. */
    public static <T> T[] concat(T[]... all) {
        if (all.length == 0) {
            @SuppressWarnings("unchecked")
            T[] emptyArray = (T[]) Array.newInstance(all.getClass().getComponentType().getComponentType(), 0);

            return emptyArray;
        }
        int resultLength = 0;
        for (int i = 0; i < all.length; i++) {
            // The lengths are summed as an int. A null inner array throws NullPointerException
            // here, and a total past Integer.MAX_VALUE wraps negative and makes the copy throw.
            resultLength += all[i].length;
        }
        // <T> must be an Object type in order to work with Arrays.copyOf
        Object[] result = Arrays.copyOf(all[0], resultLength);
        // The result takes its runtime type from all[0]. Later arrays whose elements do not fit
        // that type make arraycopy throw ArrayStoreException.
        int offset = all[0].length;
        for (int i = 1; i < all.length; i++) {
            T[] curArray = all[i];
            int curLength = curArray.length;
            System.arraycopy(curArray, 0, result, offset, curLength);
            offset += curLength;
        }

        @SuppressWarnings("unchecked")
        T[] resultWithGenericType = (T[]) result;
        return resultWithGenericType;
    }

    /** Determines if an array contains a specific element. */
    public static <T> boolean contains(T[] iterable, T value) {
        // A null array is treated as empty, so the answer is false.
        int iterableSize = iterable != null ? iterable.length : 0;

        // Loop over the objects in the array looking for the one we're searching for
        for (int i = 0; i < iterableSize; i++) {
            if (ObjectHelper.objectsEqual(iterable[i], value) && i >= 0) {
                return true;
            }
        }

        return false;
    }

    /** Determines if an array contains a specific element. */
    public static boolean contains(int[] iterable, int value) {
        // A null array contains nothing, so the answer is false.
        if (iterable != null) {
            for (int possibleValue : iterable) {
                if (possibleValue == value) {
                    return true;
                }
            }
        }
        return false;
    }
}
