/*
 * Looks up message metadata for message classes through a single shared instance.
 */
package app.ads;

public final class MessageInfoFactory implements ClassRegistry {
    public static final MessageInfoFactory INSTANCE = new MessageInfoFactory();

    public static MessageInfoFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public final ConfigSource2 findFor(Class cls) {
        if (!GeneratedMessageBase.class.isAssignableFrom(cls)) {
            throw new IllegalArgumentException("Unsupported message type: ".concat(cls.getName()));
        }
        try {
            // Asks the class's default instance for dynamicMethod(3), which in TimestampedMessage
            // and ToggleSettings returns the result of newMessageInfo; any failure is rethrown as
            // a RuntimeException naming the class.
            return (ConfigSource2) GeneratedMessageBase.GET_DEFAULT_INSTANCE(cls.asSubclass(GeneratedMessageBase.class)).dynamicMethod(3, null, null);
        } catch (Exception e) {
            throw new RuntimeException("Unable to get message info for ".concat(cls.getName()), e);
        }
    }

    @Override
    public final boolean isRegistered(Class cls) {
        return GeneratedMessageBase.class.isAssignableFrom(cls);
    }
}
