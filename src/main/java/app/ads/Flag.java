/*
 * Models one typed setting of the ad client: a type code, a key and a default, with each subclass
 * storing, reading and parsing its own value type through SharedPreferences and JSON. Every
 * constructor registers the new flag in the registry's local flag list, so merely creating one, as
 * a static field does, has that effect. get asks the registry instance for the current value.
 */
package app.ads;

import android.content.SharedPreferences;

import ads.client.AdServiceRegistry;

import org.json.JSONObject;

/**
 * A named setting of the ad client with its default value. Its current value comes from the flag
 * store ({@link AdServiceRegistry#get}); a flag of type 1 is filled from the configuration JSON.
 */
public abstract class Flag {
    private final int type;
    private final String key;
    private final Object defaultValue;

    public Flag(int type, String key, Object defaultValue, BuilderToken token) {
        this.type = type;
        this.key = key;
        this.defaultValue = defaultValue;
        // Every subclass constructor reaches this line, so no flag escapes registration; the
        // instance is handed over before the subclass has finished constructing.
        AdServiceRegistry.getFlagRegistry().addLocalFlag(this);
    }

    public static Flag ofBoolean(String key, boolean defaultValue) {
        return new BooleanValue(key, defaultValue);
    }

    public static Flag ofInt(String key, int defaultValue) {
        return new IntValue(key, defaultValue);
    }

    public static Flag ofLong(String key, long defaultValue) {
        return new LongFlag(1, key, defaultValue);
    }

    public static Flag ofDouble(String key, double defaultValue) {
        return new DoubleValue(key, defaultValue);
    }

    public static Flag ofString(String key, String defaultValue) {
        return new StringFlag(1, key, defaultValue);
    }

    public final int getType() {
        return type;
    }

    public final String getKey() {
        return key;
    }

    public final Object getDefaultValue() {
        return defaultValue;
    }

    /** The flag's current value in the flag store. */
    public final Object get() {
        return AdServiceRegistry.getInstance().get(this);
    }

    public abstract void save(SharedPreferences.Editor editor, Object value);

    public abstract Object parse(JSONObject json);

    public abstract Object read(SharedPreferences prefs);

    /** A boolean flag; {@link FlagSetting} is one too, with the type code it is given. */
    static class BooleanValue extends Flag {
        BooleanValue(String key, boolean defaultValue) {
            // Type 1 is the same code that the int and double flags fix.
            this(1, key, defaultValue);
        }

        BooleanValue(int type, String key, Object defaultValue) {
            super(type, key, defaultValue, null);
        }

        @Override
        public void save(SharedPreferences.Editor editor, Object value) {
            editor.putBoolean(getKey(), (Boolean) value);
        }

        @Override
        public Object parse(JSONObject json) {
            // optBoolean also accepts the strings true and false; a missing key or any other value
            // yields the default.
            return json.optBoolean(getKey(), (Boolean) getDefaultValue());
        }

        @Override
        public Object read(SharedPreferences prefs) {
            // The default must be a Boolean; any other default type fails this cast with
            // ClassCastException.
            return prefs.getBoolean(getKey(), (Boolean) getDefaultValue());
        }
    }

    private static final class IntValue extends Flag {
        IntValue(String key, int defaultValue) {
            super(1, key, defaultValue, null);
        }

        @Override
        public void save(SharedPreferences.Editor editor, Object value) {
            editor.putInt(getKey(), (Integer) value);
        }

        @Override
        public Object parse(JSONObject json) {
            // optInt truncates numbers and numeric strings, so 2.7 in the JSON gives 2.
            return json.optInt(getKey(), (Integer) getDefaultValue());
        }

        @Override
        public Object read(SharedPreferences prefs) {
            return prefs.getInt(getKey(), (Integer) getDefaultValue());
        }
    }

    private static final class DoubleValue extends Flag {
        DoubleValue(String key, double defaultValue) {
            super(1, key, defaultValue, null);
        }

        @Override
        public void save(SharedPreferences.Editor editor, Object value) {
            // SharedPreferences has no double type, so the value is stored as its raw bit pattern
            // in a long; for example, 1.0 is kept as 0x3FF0000000000000.
            editor.putLong(getKey(), Double.doubleToLongBits((Double) value));
        }

        @Override
        public Object parse(JSONObject json) {
            return json.optDouble(getKey(), (Double) getDefaultValue());
        }

        @Override
        public Object read(SharedPreferences prefs) {
            // The default is encoded the same way, so an absent key decodes back to exactly the
            // default.
            return Double.longBitsToDouble(prefs.getLong(getKey(), Double.doubleToLongBits((Double) getDefaultValue())));
        }
    }
}
