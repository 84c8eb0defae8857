package app.measurement;

import app.ads.GeneratedMessageBase;
import app.ads.LiteMessageOrBuilder;

/**
 * A tag of a remote config ({@link ConfigMessage2}). No field of it is read in the build yet: the remote config store,
 * which reads them, comes with the service side.
 */
public final class TagMessage extends GeneratedMessageBase implements LiteMessageOrBuilder {
    private static final TagMessage DEFAULT_INSTANCE;

    static {
        TagMessage instance = new TagMessage();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageBase.registerDefaultInstance(TagMessage.class, instance);
    }

    public static TagMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return GeneratedMessageBase.newMessageInfo(DEFAULT_INSTANCE, "\0\0", new Object[0]);
            case 3:
                return new TagMessage();
            case 4:
                return new TagMessageBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
