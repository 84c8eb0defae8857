/*
 * Defines an empty lite protobuf message with no fields. Its only state is the registered default
 * instance, and dynamicMethod hands out its info, new copies, a PlaybackDefaults builder or the
 * default.
 */
package app.ads;

/** Message built by {@link PlaybackDefaults}. */
public final class DefaultInstances extends GeneratedMessageBase implements LiteMessageOrBuilder {
    private static final DefaultInstances DEFAULT_INSTANCE = new DefaultInstances();

    static {
        GeneratedMessageBase.registerDefaultInstance(DefaultInstances.class, DEFAULT_INSTANCE);
    }

    public static DefaultInstances getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // The empty info and empty field array match a message with no fields.
                return GeneratedMessageBase.newMessageInfo(DEFAULT_INSTANCE, "\0\0", new Object[]{});
            case 3:
                return new DefaultInstances();
            case 4:
                return new PlaybackDefaults(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
