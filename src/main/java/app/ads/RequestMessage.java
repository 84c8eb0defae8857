/*
 * Message holding a page name, settings, label, version, header, index, a list of ints and a list
 * of tags. A presenceBits word records which singular fields were set. One shared default instance
 * is created and registered when the class loads. The static setters change a given message in
 * place and mark its presence bit, and builders are created from the default instance.
 */
package app.ads;

public final class RequestMessage
        extends GeneratedMessageBase
        implements LiteMessageOrBuilder {
    private static final RequestMessage defaultInstance;

    static {
        RequestMessage request7 = new RequestMessage();

        defaultInstance = request7;

        GeneratedMessageBase.registerDefaultInstance(RequestMessage.class, request7);
    }

    private int count;
    private String pageName;
    private ConfigMessage6 settings;
    private String label;
    private int version;
    private Header header;
    private int index;
    private int presenceBits;
    private IntList items;
    private Base tags;
    private byte memoizedIsInitialized;

    public RequestMessage() {
        // 2 is the value before dynamicMethod stores 0 or 1 in its default branch.
        this.memoizedIsInitialized = 2;

        this.pageName = "";
        this.items = GeneratedMessageBase.emptyIntList();
        this.label = "";
        this.tags = GeneratedMessageBase.emptyProtoList();
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // The method code is shifted down by one. Code 1 returns the memoized flag, 3 the message
        // schema, 4 a new empty message, 5 a new builder and 6 the default instance. Any other
        // code records whether arg0 is null and returns null.
        switch (method - 1) {
            default:
                this.memoizedIsInitialized = arg0 == null ? (byte) 0 : (byte) 1;
                return null;
            case 5:
                return defaultInstance;
            case 4:
                return new RequestMessageBuilder(null);
            case 3:
                return new RequestMessage();
            case 2: {
                // The fields are named as strings next to the schema, so renaming a field means
                // changing its string here as well.
                Object[] object = new Object[]{"presenceBits", "count", "pageName", "settings", "label", "version", "header", "index", "items", BooleanIntPredicate.INSTANCE, "tags"};
                return GeneratedMessageBase.newMessageInfo(defaultInstance,
                        "\1\11\1\5\0\2\11\2\3\13\0\4\11\0\5\5\1\6\13\3\7\16\7\10\256\0\11\51\0",
                        object);
            }
            case 0:
                break;
        }
        return this.memoizedIsInitialized;
    }

    public static void setIndex(RequestMessage request7, int n) {
        // Stores one less than the argument, so setIndex(m, 3) keeps 2, and marks bit 0x40 as
        // present.
        request7.index = n - 1;
        request7.presenceBits |= 0x40;
    }

    public static RequestMessage getDefaultInstance() {
        return RequestMessage.defaultInstance;
    }

    public static void setPageName(RequestMessage request7, String string) {
        // Dereferencing the argument throws NullPointerException for null before anything changes,
        // so the presence bit is set only for a real value.
        string.getClass();
        request7.presenceBits |= 2;
        request7.pageName = string;
    }

    public static void addTag(RequestMessage request7, String string) {
        string.getClass();
        Base intList = request7.tags;
        // A list that is not modifiable is replaced by a mutable copy first, so a list shared with
        // other messages is never changed. Duplicate tags are kept.
        if (!intList.isModifiable()) {
            request7.tags = GeneratedMessageBase.mutableCopy(intList);
        }
        request7.tags.add(string);
    }

    public static void setHeader(RequestMessage request7, Header header) {
        header.getClass();
        request7.header = header;
        request7.presenceBits |= 4;
    }

    public static void setVersion(RequestMessage request7, int n) {
        // Version uses bit 1, page name bit 2 and header bit 4, so each singular field has its own
        // presence bit.
        request7.presenceBits |= 1;
        request7.version = n;
    }

    public final String getPageName() {
        return this.pageName;
    }

    public final int getTagsCount() {
        return this.tags.size();
    }

    public static RequestMessageBuilder newBuilder26() {
        // The builder starts from the shared default instance.
        return (RequestMessageBuilder) defaultInstance.createBuilder();
    }
}
