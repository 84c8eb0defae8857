/*
 * Stores a number filter's fields for the message runtime: the comparison type as a wire number, a
 * match-as-float flag and three comparison values as strings. Each field has one presence bit in
 * bitField. The getters read the fields directly, except getComparisonType, which maps the stored
 * number through ComparisonTypes.
 */
package app.measurement;

import app.ads.GeneratedMessageBase;
import app.ads.LiteMessageOrBuilder;

/**
 * A number filter of an audience: how a number compares with one value or lies between two.
 */
public final class ConfigMessage4 extends GeneratedMessageBase implements LiteMessageOrBuilder {
    private static final ConfigMessage4 DEFAULT_INSTANCE;
    /**
     * Bits 1, 2, 4, 8 and 16 mark comparisonType, matchAsFloat, comparisonValue,
     * minComparisonValue and maxComparisonValue as set.
     */
    private int bitField;
    private int comparisonType;
    private boolean matchAsFloat;
    /**
     * The string fields start empty, so their getters return "" rather than null on a fresh
     * message.
     */
    private String comparisonValue = "";
    private String minComparisonValue = "";
    private String maxComparisonValue = "";

    static {
        ConfigMessage4 instance = new ConfigMessage4();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageBase.registerDefaultInstance(ConfigMessage4.class, instance);
    }

    public static ConfigMessage4 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final boolean hasComparisonType() {
        return (this.bitField & 1) != 0;
    }

    /** 1 (unknown) when the stored number names no comparison type. */
    public final int getComparisonType() {
        // Stored numbers 0 to 4 map to types 1 to 5, so 2 gives 3; a stored 7 maps to 0 and is
        // reported as 1.
        int type = ComparisonTypes.fromNumber(this.comparisonType);
        return type == 0 ? 1 : type;
    }

    public final boolean hasMatchAsFloat() {
        return (this.bitField & 2) != 0;
    }

    public final boolean getMatchAsFloat() {
        return this.matchAsFloat;
    }

    public final boolean hasComparisonValue() {
        return (this.bitField & 4) != 0;
    }

    public final String getComparisonValue() {
        return this.comparisonValue;
    }

    public final boolean hasMinComparisonValue() {
        return (this.bitField & 8) != 0;
    }

    public final String getMinComparisonValue() {
        return this.minComparisonValue;
    }

    public final boolean hasMaxComparisonValue() {
        return (this.bitField & 16) != 0;
    }

    public final String getMaxComparisonValue() {
        return this.maxComparisonValue;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // The switch is on method - 1. Method 1 answers byte 1, 3 the message info, 4 a new
        // instance, 5 a ConfigMessage4Builder and 6 the default instance.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // ComparisonTypes.INSTANCE follows comparisonType in the object list; it is the
                // check that accepts only wire numbers 0 to 4 for that field.
                return GeneratedMessageBase.newMessageInfo(DEFAULT_INSTANCE,
                        "\1\5\1\u008e\1\2\10\2\3\t\3\4\t\4\5\t\5",
                        new Object[] {"bitField", "comparisonType", ComparisonTypes.INSTANCE, "matchAsFloat",
                                "comparisonValue", "minComparisonValue", "maxComparisonValue"});
            case 3:
                return new ConfigMessage4();
            case 4:
                return new ConfigMessage4Builder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
