/*
 * Holds a message with three int fields, three ProtoMessage4 fields and one list field, wired to
 * GeneratedMessageBase through dynamicMethod and a shared default instance registered when the
 * class loads.
 */
package app.ads;

public final class AdItemListMessage extends GeneratedMessageBase implements LiteMessageOrBuilder {
    private static final AdItemListMessage DEFAULT_INSTANCE;
    private int flags_;
    private int mode_;
    private ProtoMessage4 primaryData_;
    private ProtoMessage4 secondaryData_;
    private ProtoMessage4 tertiaryData_;
    private int sizeCode_;
    /**
     * The list starts as the shared empty proto list rather than null.
     */
    private Base itemList_ = GeneratedMessageBase.emptyProtoList();

    public static AdItemListMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override // app.ads.GeneratedMessageBase
    public final Object dynamicMethod(int i, Object obj, Object obj2) {
        // The selector is shifted down by one: i=1 returns byte 1, i=3 the field schema, i=4 a new
        // empty message, i=5 a ConfigBuilder7 and i=6 the default instance, while i=2 and any
        // other value return null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                // The names are the declared field names in declaration order, with
                // ProtoMessage4.class placed right after itemList_.
                return GeneratedMessageBase.newMessageInfo(DEFAULT_INSTANCE, "\0\7\1\5\0\2\5\0\3\13\0\4\13\0\5\13\0\6\5\0\7\253\0", new Object[]{"flags_", "mode_", "primaryData_", "secondaryData_", "tertiaryData_", "sizeCode_", "itemList_", ProtoMessage4.class});
            case 3:
                return new AdItemListMessage();
            case 4:
                return new ConfigBuilder7(null);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }

    static {
        AdItemListMessage adItemListMessage = new AdItemListMessage();
        DEFAULT_INSTANCE = adItemListMessage;
        GeneratedMessageBase.registerDefaultInstance(AdItemListMessage.class, adItemListMessage);
    }
}
