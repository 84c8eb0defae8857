package app.measurement;

import app.ads.LiteMessageOrBuilder;

/**
 * The builder of {@link Param}: each setter replaces the value of its kind; the clears leave the
 * parameter without it.
 */
public final class ParamBuilder extends MessageBuilder2 implements LiteMessageOrBuilder {
    public ParamBuilder(ServiceArgs args) {
        super(Param.getDefaultInstance());
    }

    private Param mutable() {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        return (Param) instance;
    }

    public final ParamBuilder setName(String name) {
        Param.setName(mutable(), name);
        return this;
    }

    public final ParamBuilder setStringValue(String value) {
        Param.setStringValue(mutable(), value);
        return this;
    }

    public final ParamBuilder clearStringValue() {
        Param.clearStringValue(mutable());
        return this;
    }

    public final ParamBuilder setIntValue(long value) {
        Param.setIntValue(mutable(), value);
        return this;
    }

    public final ParamBuilder clearIntValue() {
        Param.clearIntValue(mutable());
        return this;
    }

    public final ParamBuilder setDoubleValue(double value) {
        Param.setDoubleValue(mutable(), value);
        return this;
    }

    public final ParamBuilder clearDoubleValue() {
        Param.clearDoubleValue(mutable());
        return this;
    }

    /** Adds the parameter the builder builds to the nested parameters. */
    public final ParamBuilder addParam(ParamBuilder param) {
        Param.addNested(mutable(), (Param) param.build());
        return this;
    }

    public final int getParamCount() {
        return ((Param) instance).getNestedCount();
    }

    /** Replaces the nested parameters with the given ones. */
    public final ParamBuilder setNestedParams(Iterable params) {
        Param.clearNested(mutable());
        Param.addAllNested(mutable(), params);
        return this;
    }

    public final ParamBuilder clearNestedParams() {
        Param.clearNested(mutable());
        return this;
    }
}
