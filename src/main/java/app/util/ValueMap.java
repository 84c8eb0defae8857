package app.util;

import androidx.collection.SimpleArrayMap;

/**
 * A compact map of values by key.
 */
public final class ValueMap<K, V> extends SimpleArrayMap<K, V> {
}
