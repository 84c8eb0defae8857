/*
 * Pairs a setting name with a typed default value; the factory methods fix the type parameter by
 * boxing a primitive default.
 */
package config;

/**
 * A named setting with its default value.
 */
public final class ConfigKey<V> {
    /**
     * Neither field is checked, so a null name or default is kept as given.
     */
    public final String name;
    public final V defaultValue;

    public ConfigKey(String name, V defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }

    /**
     * The primitive default is autoboxed, e.g. longKey("x", 5) yields a ConfigKey<Long> whose
     * default is Long 5.
     */
    public static ConfigKey<Long> longKey(String name, long defaultValue) {
        return new ConfigKey<>(name, defaultValue);
    }

    public static ConfigKey<Integer> intKey(String name, int defaultValue) {
        return new ConfigKey<>(name, defaultValue);
    }

    public static ConfigKey<Boolean> booleanKey(String name, boolean defaultValue) {
        return new ConfigKey<>(name, defaultValue);
    }

    public static ConfigKey<String> stringKey(String name, String defaultValue) {
        return new ConfigKey<>(name, defaultValue);
    }

    public static ConfigKey<Float> floatKey(String name, float defaultValue) {
        return new ConfigKey<>(name, defaultValue);
    }
}
