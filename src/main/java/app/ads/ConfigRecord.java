/*
 * Holds a message with flags, a payload type, a payload, a title and a description. One default
 * instance is created and registered with GeneratedMessageBase when the class loads. The base
 * class calls dynamicMethod to get instances, builders and field layout.
 */
package app.ads;

public final class ConfigRecord extends GeneratedMessageBase implements LiteMessageOrBuilder {
    private static final ConfigRecord defaultInstance;
    private int flags;
    private int payloadType;
    private ConfigPayload payload;
    private String title = "";
    private String description = "";

    static {
        ConfigRecord configRecord = new ConfigRecord();
        defaultInstance = configRecord;
        GeneratedMessageBase.registerDefaultInstance(ConfigRecord.class, configRecord);
    }

    public static ConfigRecord getDefaultInstance() {
        return defaultInstance;
    }

    @Override
    public final Object dynamicMethod(int method, Object obj, Object obj2) {
        // The switch shifts method down by one. For example, method 3 hits case 2 and returns the
        // message info built from the default instance and the field names. Methods 4, 5 and 6
        // give a new message, a SignalsBuilderProto and the default instance. Method 1 gives the
        // byte 1, and anything else gives null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return GeneratedMessageBase.newMessageInfo(defaultInstance, "\1\4\1\216\1\2\13\2\3\11\3\4\11\4", new Object[]{"flags", "payloadType", ConfigFields.PAYLOAD_TYPE, "payload", "title", "description"});
            case 3:
                return new ConfigRecord();
            case 4:
                return new SignalsBuilderProto(null);
            case 5:
                return defaultInstance;
            default:
                return null;
        }
    }
}
