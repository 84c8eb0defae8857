/*
 * Lite protobuf message with two string fields, name and version, plus a presence bit field.
 * dynamicMethod serves the message runtime's requests for metadata, instances and its
 * AppConfigProvider builder.
 */
package app.measurement;

import app.ads.GeneratedMessageBase;
import app.ads.LiteMessageOrBuilder;

public final class StringPairMessage extends GeneratedMessageBase implements LiteMessageOrBuilder {
    private static final StringPairMessage DEFAULT_INSTANCE;
    private int bitField;
    /**
     * Both strings default to empty, so the getters never return null.
     */
    private String name = "";
    private String version = "";

    static {
        StringPairMessage stringPairMessage = new StringPairMessage();
        DEFAULT_INSTANCE = stringPairMessage;
        GeneratedMessageBase.registerDefaultInstance(StringPairMessage.class, stringPairMessage);
    }

    public static StringPairMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final String getVersion() {
        return this.version;
    }

    public final String getName() {
        return this.name;
    }

    @Override
    public final Object dynamicMethod(int i, Object o, Object o1) {
        // Request codes are shifted by one: 1 reports the message as initialized, 3 gives the
        // field table and 4 to 6 give instance, builder and default; other codes give null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                Object[] objArr2 = {"bitField", "name", "version"};
                // The field names are listed in the order the encoded layout string expects them.
                return GeneratedMessageBase.newMessageInfo(DEFAULT_INSTANCE, "\1\2\1\t\1\2\t\2", objArr2);
            case 3:
                return new StringPairMessage();
            case 4:
                return new AppConfigProvider(null);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }
}
