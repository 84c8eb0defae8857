/*
 * Message type with three optional fields, config, info and state, whose presence is tracked as
 * bits in bitField0. One default instance is created and registered with GeneratedMessageBase when
 * the class loads, and builders come from it. Static setters write a field and its presence bit,
 * and dynamicMethod answers the base class's requests by integer code.
 */
package app.ads;

public final class SignalsProto extends GeneratedMessageBase implements LiteMessageOrBuilder {
    private static final SignalsProto DEFAULT_INSTANCE;
    private SignalSettings config;
    private RequestMetadata info;
    private int state;
    private int bitField0;

    static {
        DEFAULT_INSTANCE = new SignalsProto();
        GeneratedMessageBase.registerDefaultInstance(SignalsProto.class, DEFAULT_INSTANCE);
    }

    public static SignalsProto getDefaultInstance() { return DEFAULT_INSTANCE; }

    public static void setConfig(SignalsProto bundle, SignalSettings attrs) {
        // getClass() on null throws NullPointerException, so a null value is rejected before any
        // field changes.
        attrs.getClass();
        bundle.config = attrs;
        bundle.bitField0 |= 2;
    }

    public static void setInfo(SignalsProto bundle, RequestMetadata extras) {
        extras.getClass();
        bundle.info = extras;
        bundle.bitField0 |= 4;
    }

    public static void setState(SignalsProto bundle, int rotation) {
        bundle.state = 1;
        // The presence bits are 1 for state, 2 for config and 4 for info.
        bundle.bitField0 |= 1;
    }

    public static RequestBuilder4 newBuilder14() {
        return (RequestBuilder4) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(int method, Object argument, Object extra) {
        // Codes shift down by one, so code 4 reaches case 3 and returns a new empty message. Codes
        // with no case return null.
        switch (method - 1) {
            case 0: return (byte) 1;
            case 2: {
                Object[] args = new Object[] {"bitField0", "config", "info", "state", ValidityChecker.INSTANCE};
                return GeneratedMessageBase.newMessageInfo(DEFAULT_INSTANCE, "\1\3\1\13\2\2\13\3\3\216\1", args);
            }
            case 3:
                return new SignalsProto();
            case 4:
                return new RequestBuilder4(null);
            case 5: {
                return DEFAULT_INSTANCE;
            }
        }
        return null;
    }
}
