/*
 * An event parameter message built through ParamBuilder. Static setters and clears change a given
 * Param's fields and its presence bits, and the getters read them back. The value kinds are
 * tracked independently, so setting one kind does not clear another. dynamicMethod answers the
 * base class's requests for the default instance, new instances, builders and the field
 * description.
 */
package app.measurement;

import app.ads.AbstractMessage;
import app.ads.Base;
import app.ads.GeneratedMessageBase;
import app.ads.LiteMessageOrBuilder;

import java.util.List;

/**
 * An event parameter: a name and one value, a string, a long, a double or a list of nested
 * parameters.
 */
public final class Param extends GeneratedMessageBase implements LiteMessageOrBuilder {
    private static final Param DEFAULT_INSTANCE;
    /**
     * Holds the presence bits: 1 for the name, 2 for the string, 4 for the long and 8 for the
     * double. The nested list has no bit.
     */
    private int bitField;
    private String name = "";
    private String stringValue = "";
    private long intValue;
    private double doubleValue;
    private Base nested = GeneratedMessageBase.emptyProtoList();

    static {
        Param instance = new Param();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageBase.registerDefaultInstance(Param.class, instance);
    }

    public static Param getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ParamBuilder newBuilder() {
        return (ParamBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public final String getName() {
        return this.name;
    }

    /** Whether the param's name is set. */
    public final boolean isIdReference() {
        return (this.bitField & 1) != 0;
    }

    public final boolean hasStringValue() {
        return (this.bitField & 2) != 0;
    }

    public final String getStringValue() {
        return this.stringValue;
    }

    public final boolean hasIntValue() {
        return (this.bitField & 4) != 0;
    }

    public final long getIntValue() {
        return this.intValue;
    }

    public final boolean hasDoubleValue() {
        return (this.bitField & 8) != 0;
    }

    public final double getDoubleValue() {
        return this.doubleValue;
    }

    public final int getNestedCount() {
        return this.nested.size();
    }

    /**
     * Returns the field's own list object, not a separate list.
     */
    public final List<Param> getNestedList() {
        return this.nested;
    }

    public static void setName(Param param, String value) {
        // getClass throws NullPointerException on a null value before the bit or the field
        // changes.
        value.getClass();
        param.bitField |= 1;
        param.name = value;
    }

    public static void setStringValue(Param param, String value) {
        value.getClass();
        param.bitField |= 2;
        param.stringValue = value;
    }

    public static void clearStringValue(Param param) {
        param.bitField &= ~2;
        // Clearing drops bit 2 and puts back the default instance's string.
        param.stringValue = DEFAULT_INSTANCE.stringValue;
    }

    /**
     * Setting the long leaves bits 2 and 8 as they are. A Param that held a string then keeps both
     * kinds unless clearStringValue is also called.
     */
    public static void setIntValue(Param param, long value) {
        param.bitField |= 4;
        param.intValue = value;
    }

    public static void clearIntValue(Param param) {
        param.bitField &= ~4;
        param.intValue = 0L;
    }

    public static void setDoubleValue(Param param, double value) {
        param.bitField |= 8;
        param.doubleValue = value;
    }

    public static void clearDoubleValue(Param param) {
        param.bitField &= ~8;
        param.doubleValue = 0.0;
    }

    public static void addNested(Param param, Param value) {
        value.getClass();
        ensureMutableNested(param);
        param.nested.add(value);
    }

    public static void addAllNested(Param param, Iterable values) {
        ensureMutableNested(param);
        AbstractMessage.addAll(values, param.nested);
    }

    public static void clearNested(Param param) {
        // Replaces the list with an empty one. No presence bit changes.
        param.nested = GeneratedMessageBase.emptyProtoList();
    }

    private static void ensureMutableNested(Param param) {
        // When the list is not modifiable, the list from mutableCopy replaces it before anything
        // is added.
        if (!param.nested.isModifiable()) {
            param.nested = GeneratedMessageBase.mutableCopy(param.nested);
        }
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // The switch subtracts one first, so case 0 answers the request that InternalData handles
        // as case 1, and so on.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return GeneratedMessageBase.newMessageInfo(DEFAULT_INSTANCE, "\1\5\1\t\1\2\t\2\3\3\3\4\1\4\5\u00ab\0",
                        new Object[] {"bitField", "name", "stringValue", "intValue", "doubleValue", "nested", Param.class});
            case 3:
                return new Param();
            case 4:
                // ParamBuilder takes a ServiceArgs but builds from the default instance whatever
                // is passed, so null is accepted.
                return new ParamBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
