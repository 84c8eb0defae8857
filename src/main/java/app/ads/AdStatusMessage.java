/*
 * Holds a message with a string label, a byte payload and a type code, set through static methods
 * and read through instance getters, and wired to GeneratedMessageBase through dynamicMethod and a
 * default instance registered when the class loads. The type code is stored shifted down by two
 * and mapped back when read.
 */
package app.ads;

public final class AdStatusMessage extends GeneratedMessageBase implements LiteMessageOrBuilder {
    private static final AdStatusMessage DEFAULT_INSTANCE;
    private String label_ = "";
    private ByteString payload_ = ByteString.EMPTY;
    private int typeCode_;

    public AdStatusMessage() {
    }

    public static AdStatusMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static RequestBuilder3 newBuilder() {
        return (RequestBuilder3) DEFAULT_INSTANCE.createBuilder();
    }

    /**
     * Returns the same shared instance as getDefaultInstance.
     */
    public static AdStatusMessage getDefaultValue() {
        return DEFAULT_INSTANCE;
    }

    @Override // app.ads.GeneratedMessageBase
    public final Object dynamicMethod(int i, Object obj, Object obj2) {
        // The selector is shifted down by one: i=1 returns byte 1, i=3 the field schema, i=4 a new
        // message, i=5 a RequestBuilder3 and i=6 the default instance, while i=2 and any other
        // value return null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                return GeneratedMessageBase.newMessageInfo(DEFAULT_INSTANCE, "\0\3\1\11\0\2\14\0\3\16\0", new Object[]{"label_", "payload_", "typeCode_"});
            case 3:
                return new AdStatusMessage();
            case 4:
                return new RequestBuilder3(null);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }

    static {
        AdStatusMessage adStatusMessage = new AdStatusMessage();
        DEFAULT_INSTANCE = adStatusMessage;
        GeneratedMessageBase.registerDefaultInstance(AdStatusMessage.class, adStatusMessage);
    }

    public static void setTypeCode(AdStatusMessage message, int i) {
        // Stores the value minus two, so codes 2 through 6 are kept as 0 through 4; for example 5
        // is stored as 3.
        message.typeCode_ = i - 2;
    }

    public final int getTypeCode() {
        // Maps stored 0..4 back to 2..6, with i2 starting at 4 to cover stored 2, and any other
        // stored value to 1. So setTypeCode(m, 5) reads back 5, while 1, 7 or a negative code read
        // back 1, and a fresh message, storing 0, reads 2.
        int i = this.typeCode_;
        int i2 = 4;
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    if (i != 3) {
                        if (i != 4) {
                            i2 = 0;
                        } else {
                            i2 = 6;
                        }
                    } else {
                        i2 = 5;
                    }
                }
            } else {
                i2 = 3;
            }
        } else {
            i2 = 2;
        }
        return i2 == 0 ? 1 : i2;
    }

    public static void setLabel(AdStatusMessage message, String str) {
        message.label_ = str;
    }

    public final String getLabel() {
        return this.label_;
    }

    public static void setPayload(AdStatusMessage message, ByteString byteString) {
        message.payload_ = byteString;
    }

    public final ByteString getPayload() {
        return this.payload_;
    }
}
