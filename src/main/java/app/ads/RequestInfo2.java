/*
 * Lite message holding a string name, a repeated list of RequestEntry items, an int number and
 * bitField0_. GeneratedMessageBase asks dynamicMethod for its schema, new instances, a builder and
 * the shared default instance registered at class load.
 */
package app.ads;

public final class RequestInfo2 extends GeneratedMessageBase implements LiteMessageOrBuilder {
    private static final RequestInfo2 DEFAULT_INSTANCE;
    private int bitField0_;
    private String name_ = "";
    /**
     * Starts as the empty list from emptyProtoList, not null.
     */
    private Base items_ = GeneratedMessageBase.emptyProtoList();
    private int number_;

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // As in FrameMetadata, method 3 gives the schema, 4 a new instance, 5 a SettingsWrapper
        // builder and 6 the default instance.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return GeneratedMessageBase.newMessageInfo(DEFAULT_INSTANCE, "\1\3\1\11\1\2\253\0\3\216\2", new Object[]{"bitField0_", "name_", "items_", RequestEntry.class, "number_", FieldVerifier.INSTANCE});
            case 3:
                return new RequestInfo2();
            case 4:
                return new SettingsWrapper(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    static {
        RequestInfo2 requestInfo2 = new RequestInfo2();
        DEFAULT_INSTANCE = requestInfo2;
        GeneratedMessageBase.registerDefaultInstance(RequestInfo2.class, requestInfo2);
    }

    public static RequestInfo2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
