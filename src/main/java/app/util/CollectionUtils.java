package app.util;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.collection.SmallLinkedMap;
import app.collection.SmallLinkedSet;

/**
 * Collection utilities
 */
public final class CollectionUtils {

    /**
     * Returns a new set. Small sets use {@link SmallLinkedSet}, larger ones {@link HashSet}.
     */
    public static <T> Set<T> newSet(int setSize, boolean isSetOrderRequired) {
        // An ordered set uses load factor 0.75 and a cutoff of 128. An unordered set uses load
        // factor 1 and a cutoff of 256.
        float loadFactor = isSetOrderRequired ? 0.75f : 1f;
        int smallSetThreshold = isSetOrderRequired ? 128 : 256;
        // For example, size 200 with order required gives HashSet(200, 0.75f), and without it
        // gives SmallLinkedSet(200).
        return setSize <= smallSetThreshold
                ? new SmallLinkedSet<>(setSize)
                : new HashSet<>(setSize, loadFactor);
    }

    /**
     * Returns a new map. Small maps use {@link SmallLinkedMap}, larger ones {@link HashMap}.
     */
    public static <K, V> Map<K, V> newMap(int mapSize,
                                          boolean isMapOrderRequired) {
        // Up to 256 entries use SmallLinkedMap. For more, HashMap rounds the capacity up, so 300
        // gives a 512-slot table that grows only after 512 entries.
        return mapSize <= 256
                ? new SmallLinkedMap<>(mapSize)
                : new HashMap<>(mapSize, 1.0f);
    }

    /**
     * Returns {@link Collections#emptyList()}.
     */
    @Deprecated
    @SuppressWarnings("unchecked")
    public static <T> List<T> emptyList() {
        return Collections.emptyList();
    }

    /**
     * Returns {@link Collections#singletonList(Object)}.
     */
    @Deprecated
    @SuppressWarnings("unchecked")
    public static <T> List<T> singletonList(T value) {
        return Collections.singletonList(value);
    }

    /**
     * Returns an unmodifiable map of size 3.
     */
    @SuppressWarnings("unchecked")
    public static <K, V> Map<K, V> mapOf(
            K key1, V value1, K key2, V value2, K key3, V value3) {
        // Equal keys keep the later value, so the result can hold fewer than three entries.
        Map<K, V> mapOfThree = newMap(3, false);
        mapOfThree.put(key1, value1);
        mapOfThree.put(key2, value2);
        mapOfThree.put(key3, value3);

        // Only the read-only view escapes this method, so nobody can change the map afterwards.
        return Collections.unmodifiableMap(mapOfThree);
    }

    /**
     * Returns an unmodifiable set at an expected maximum size determined by the number of
     * objects passed into this method.
     */
    @Deprecated
    @SuppressWarnings({"unchecked", "varargs"})
    public static <T> Set<T> setOf(T... objects) {
        Set<T> unmodifiableSet = null;

        int numObjects = objects.length;
        switch (numObjects) {
            case 0:
                // Zero or one element reuses the JDK's immutable sets instead of building a new
                // one.
                unmodifiableSet = Collections.emptySet();
                break;
            case 1:
                unmodifiableSet = Collections.singleton(objects[0]);
                break;
            case 2:
                // Duplicates collapse, so setOf(a, a) has size 1.
                Set<T> setOfTwo = newSet(2, false);
                setOfTwo.add(objects[0]);
                setOfTwo.add(objects[1]);
                unmodifiableSet = Collections.unmodifiableSet(setOfTwo);
                break;
            case 3:
                unmodifiableSet = setOfThree(objects[0], objects[1], objects[2]);
                break;
            case 4:
                Set<T> setOfFour = newSet(4, false);
                setOfFour.add(objects[0]);
                setOfFour.add(objects[1]);
                setOfFour.add(objects[2]);
                setOfFour.add(objects[3]);
                unmodifiableSet = Collections.unmodifiableSet(setOfFour);
                break;
            default:
                // Five or more elements: the set is sized to the element count and filled in one
                // call.
                Set<T> modifiableSet = newSet(numObjects, false);
                Collections.addAll(modifiableSet, objects);

                // Make set unmodifiable before handing it back.
                unmodifiableSet = Collections.unmodifiableSet(modifiableSet);
        }

        return unmodifiableSet;
    }

    /**
     * Returns an unmodifiable set at a maximum capacity of three.
     */
    @Deprecated
    public static <T> Set<T> setOfThree(T obj1, T obj2, T obj3) {
        Set<T> setOfThree = newSet(3, false);
        setOfThree.add(obj1);
        setOfThree.add(obj2);
        setOfThree.add(obj3);

        return Collections.unmodifiableSet(setOfThree);
    }

    /**
     * Returns an unmodifiable list at an expected maximum size determined by the number of
     * objects passed into this method.
     */
    @Deprecated
    @SuppressWarnings({"unchecked", "varargs"})
    public static <T> List<T> listOf(T... objects) {
        List<T> unmodifiableList = null;
        int numObjects = objects.length;

        switch (numObjects) {
            case 0:
                unmodifiableList = emptyList();
                break;
            case 1:
                unmodifiableList = singletonList(objects[0]);
                break;
            default:
                // Arrays.asList wraps the array without copying it. Later writes to an array the
                // caller passed in show through this view.
                List<T> objectList = Arrays.asList(objects);
                unmodifiableList = Collections.unmodifiableList(objectList);
        }

        return unmodifiableList;
    }

    /**
     * Returns an unmodifiable map of length N where N is the keysArray/valuesArray length.
     */
    @SuppressWarnings("unchecked")
    public static <K, V> Map<K, V> mapOfArrays(K[] keysArray, V[] valuesArray) {
        Map<K, V> unmodifiableMap = null;
        int numKeys = keysArray.length;
        int numValues = valuesArray.length;
        // The lengths must match. A mismatch throws before any map is built.
        if (numKeys != numValues) {
            throw new IllegalArgumentException("Key and values array lengths not equal: "
                    + numKeys + " != " + numValues);
        }

        switch(numKeys) {
            case 0:
                unmodifiableMap = Collections.emptyMap();
                break;
            case 1:
                unmodifiableMap = Collections.singletonMap(keysArray[0], valuesArray[0]);
                break;
            default:
                // Equal keys keep the last value, so the map can hold fewer than numKeys entries.
                Map<K, V> modifiableMap = newMap(numKeys, false);
                for (int i = 0; i < keysArray.length; i++) {
                    modifiableMap.put(keysArray[i], valuesArray[i]);
                }
                // Make map unmodifiable before handing it back
                unmodifiableMap = Collections.unmodifiableMap(modifiableMap);
        }

        return unmodifiableMap;
    }
}
