/*
 * Holds one user property as a message: its name, set time, and string, long and double values,
 * with bitField recording which were set. The static setters and clearers are the mutation path
 * UserAttributeBuilder uses on its instance, while the getters read fields directly. dynamicMethod
 * serves the generated-message base with message info, new instances, builders and the default
 * instance registered when the class loads.
 */
package app.measurement;

import app.ads.GeneratedMessageBase;
import app.ads.LiteMessageOrBuilder;

/**
 * A user property in an upload bundle: its name, when it was set and one value, a string, a long
 * or a double. UserAttributeBuilder builds it.
 */
public final class UserProperty extends GeneratedMessageBase implements LiteMessageOrBuilder {
    private static final UserProperty DEFAULT_INSTANCE;
    /**
     * Presence bits are 1 for timestamp, 2 for name, 4 for string value, 8 for int value and 16
     * for double value; each setter sets its bit and each clearer clears it.
     */
    private int bitField;
    private long setTimestampMillis;
    /**
     * Empty for a new or default instance, so the getters return "" rather than null for an unset
     * name or string.
     */
    private String name = "";
    private String stringValue = "";
    private long intValue;
    private double doubleValue;

    static {
        UserProperty instance = new UserProperty();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageBase.registerDefaultInstance(UserProperty.class, instance);
    }

    public static UserProperty getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static UserAttributeBuilder newBuilder() {
        return (UserAttributeBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static void setName(UserProperty message, String value) {
        if (value == null) {
            // throw null raises a NullPointerException, so a null name is rejected before bitField
            // or name change.
            throw null;
        }
        message.bitField |= 2;
        message.name = value;
    }

    public static void setSetTimestampMillis(UserProperty message, long value) {
        message.bitField |= 1;
        message.setTimestampMillis = value;
    }

    public static void setStringValue(UserProperty message, String value) {
        if (value == null) {
            throw null;
        }
        message.bitField |= 4;
        message.stringValue = value;
    }

    public static void clearStringValue(UserProperty message) {
        // For example, a bitField of 28 (string, int and double set) becomes 24, and every other
        // bit is kept.
        message.bitField &= ~4;
        message.stringValue = DEFAULT_INSTANCE.stringValue;
    }

    public static void setIntValue(UserProperty message, long value) {
        message.bitField |= 8;
        message.intValue = value;
    }

    public static void clearIntValue(UserProperty message) {
        message.bitField &= ~8;
        message.intValue = 0L;
    }

    public static void setDoubleValue(UserProperty message, double value) {
        message.bitField |= 16;
        message.doubleValue = value;
    }

    public static void clearDoubleValue(UserProperty message) {
        message.bitField &= ~16;
        message.doubleValue = 0.0;
    }

    public final boolean hasSetTimestampMillis() {
        return (this.bitField & 1) != 0;
    }

    public final long getSetTimestampMillis() {
        return this.setTimestampMillis;
    }

    public final String getName() {
        return this.name;
    }

    /**
     * Returns "" both when the string is unset and when it was set to "", so only bit 4 of
     * bitField tells the two apart.
     */
    public final String getStringValue() {
        return this.stringValue;
    }

    public final boolean hasIntValue() {
        return (this.bitField & 8) != 0;
    }

    public final long getIntValue() {
        return this.intValue;
    }

    public final boolean hasDoubleValue() {
        return (this.bitField & 16) != 0;
    }

    public final double getDoubleValue() {
        return this.doubleValue;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // Switches on method directly: 1 reports initialized, 3 gives message info over the six
        // names listed, 4 a new instance, 5 a new UserAttributeBuilder, 6 the default, and others
        // null.
        switch (method) {
            case 1:
                return (byte) 1;
            case 3:
                return GeneratedMessageBase.newMessageInfo(DEFAULT_INSTANCE, "\1\5\1\3\1\2\t\2\3\t\3\4\3\4\5\1\5",
                        new Object[] {"bitField", "setTimestampMillis", "name", "stringValue", "intValue", "doubleValue"});
            case 4:
                return new UserProperty();
            case 5:
                return new UserAttributeBuilder();
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
