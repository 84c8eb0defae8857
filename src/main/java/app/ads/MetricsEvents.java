/*
 * Holds one metrics event as seven fields, strings defaulting to empty and numbers to zero,
 * changed only through package-level static setters that its builder calls. A static block creates
 * the default instance and registers it with GeneratedMessageBase. dynamicMethod answers numbered
 * requests from shared message code: the message info built from a layout string and field names,
 * a new message, a new builder or the default instance.
 */
package app.ads;

/**
 * A metrics event of the ads client: the app's package, when it happened, the metrics session, and
 * for an error its stack trace and exception name, with an optional label and message.
 */
public final class MetricsEvents extends GeneratedMessageBase implements LiteMessageOrBuilder {
    private static final MetricsEvents DEFAULT_INSTANCE;
    private String packageName_ = "";
    private long timestamp_;
    private int sessionId_;
    private String stackTrace_ = "";
    private String exceptionName_ = "";
    private String label_ = "";
    private String message_ = "";

    static {
        MetricsEvents defaultInstance = new MetricsEvents();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageBase.registerDefaultInstance(MetricsEvents.class, defaultInstance);
    }

    public static MetricsEvents getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static MetricsEvent newBuilder() {
        return (MetricsEvent) DEFAULT_INSTANCE.createBuilder();
    }

    static void setPackageName(MetricsEvents message, String value) {
        message.packageName_ = value;
    }

    static void setTimestamp(MetricsEvents message, long value) {
        message.timestamp_ = value;
    }

    static void setSessionId(MetricsEvents message, int value) {
        message.sessionId_ = value;
    }

    static void setStackTrace(MetricsEvents message, String value) {
        message.stackTrace_ = value;
    }

    static void setExceptionName(MetricsEvents message, String value) {
        message.exceptionName_ = value;
    }

    static void setLabel(MetricsEvents message, String value) {
        message.label_ = value;
    }

    static void setMessage(MetricsEvents message, String value) {
        message.message_ = value;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // Dispatches on method minus one: 1 returns the byte 1, 3 the message info, 4 a new
        // message, 5 a new MetricsEvent builder, 6 the default instance, and any other number
        // null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return GeneratedMessageBase.newMessageInfo(DEFAULT_INSTANCE,
                        "\0\7\1\11\0\2\3\0\3\5\0\4\11\0\5\11\0\6\11\0\7\11\0", new Object[]{"packageName_",
                        "timestamp_", "sessionId_", "stackTrace_", "exceptionName_", "label_", "message_"});
            case 3:
                return new MetricsEvents();
            case 4:
                return new MetricsEvent();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
