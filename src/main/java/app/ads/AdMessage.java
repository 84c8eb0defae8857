/*
 * Declares a generated message type with three fields (config_, flags_, mode_) and one shared
 * default instance. The base class drives it through dynamicMethod, which returns metadata, new
 * instances, a builder or the default instance depending on the request code.
 */
package app.ads;

public final class AdMessage extends GeneratedMessageBase implements LiteMessageOrBuilder {
    private PlacementConfig config_;
    private static final AdMessage defaultInstance;
    private int flags_;
    private int mode_;

    static {
        // The one instance built here is both returned by getDefaultInstance and registered with
        // the base class under this type.
        AdMessage message = new AdMessage();
        defaultInstance = message;
        GeneratedMessageBase.registerDefaultInstance(AdMessage.class, message);
    }

    public static AdMessage getDefaultInstance() {
        return defaultInstance;
    }

    @Override
    public final Object dynamicMethod(int i, Object obj, Object obj2) {
        // Request codes are shifted down by one before dispatch. For example, i = 3 gives i2 = 2
        // and returns the field layout. i = 2 gives i2 = 1, which no branch handles, so it returns
        // null like any other unmatched code.
        int i2 = i - 1;
        if (i2 == 0) {
            return (byte) 1;
        }
        if (i2 == 2) {
            Object[] objArr = {"config_", "flags_", "mode_", AdMode.verifier()};
            return GeneratedMessageBase.newMessageInfo(defaultInstance, "\0\3\1\13\0\2\5\0\3\216\0", objArr);
        } else if (i2 == 3) {
            return new AdMessage();
        } else {
            if (i2 == 4) {
                return new TemplateBuilder(null);
            }
            if (i2 != 5) {
                return null;
            }
            return defaultInstance;
        }
    }
}
