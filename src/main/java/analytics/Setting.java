/*
 * Pairs a typed ConfigKey with a value. The factories build the key from a name and a default
 * through ConfigKey and attach a separate value, so the two can differ.
 */
package analytics;

import app.common.Preconditions;
import config.ConfigKey;

public final class Setting<V> {
    public final ConfigKey<V> key;
    public final V value;

    /**
     * Only the key must be non-null; the value is stored unchecked.
     */
    public Setting(ConfigKey<V> key, V value) {
        Preconditions.checkNotNullRef(key);
        this.key = key;
        this.value = value ;
    }

    /**
     * Example: ofLong(name, 30, 10) yields a key whose default is 10, while getValue returns 30.
     */
    public static Setting<Long> ofLong(String pName, long value, long defaultValue) {
        return new Setting<>(ConfigKey.longKey(pName, defaultValue), value);
    }

    public static Setting<Integer> ofInt(String pName, int value, int defaultValue) {
        return new Setting<>(ConfigKey.intKey(pName, defaultValue), value);
    }

    public static Setting<Boolean> ofBoolean(String pName, boolean value, boolean defaultValue) {
        return new Setting<>(ConfigKey.booleanKey(pName, defaultValue), value);
    }

    public static Setting<String> ofString(String pName, String value, String defaultValue) {
        return new Setting<>(ConfigKey.stringKey(pName, defaultValue), value);
    }

    // The key default and the value come from the given arguments
    public static Setting<Float> ofFloat(String pName, float value, float defaultValue) {
        return new Setting<>(ConfigKey.floatKey(pName, defaultValue), value);
    }

    public final V getValue() {
        return this.value;
    }
}
