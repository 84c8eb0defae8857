package app.ads;

/**
 * A message type's field layout in the runtime's own encoding, read by {@link MessageInfoSchema}.
 *
 * <p>The info string starts with the flags: chars from 0xD800 up carry 13 bits each, low bits
 * first, and the first char below 0xD800 carries the rest. Flag bit 0 marks version 1 (fields with
 * presence bits), bit 1 the message-set format. Next comes the number of fields, then three chars
 * per field in the order the class declares them: the field number, the type and the presence bit
 * (0 for none, n for bit n - 1 of the presence field). The type is a {@link MessageInfoSchema}
 * type code, plus 0x20 for a repeated field, 0x40 for a packed one and 0x80 when an object
 * follows the field's name: an enum's verifier ({@link FlagChecker}) or a repeated message
 * field's element class.
 *
 * <p>The objects are the name of the presence field when any field has a presence bit, then each
 * field's name followed by its extra object if it has one. Field numbers are this program's own.
 */
public final class MessageInfo implements ConfigSource2 {
    public final ProtoMessage3 defaultInstance;
    public final String info;
    public final Object[] objects;
    public final int flags;
    /** Index of the first char after the flags. */
    public final int fieldsStart;

    public MessageInfo(ProtoMessage3 defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
        int value = 0;
        int shift = 0;
        int index = 0;
        char c = info.charAt(index++);
        while (c >= '\ud800') {
            value |= (c & 0x1FFF) << shift;
            shift += 13;
            c = info.charAt(index++);
        }
        this.flags = value | (c << shift);
        this.fieldsStart = index;
    }

    public String getInfo() {
        return info;
    }

    public Object[] getObjects() {
        return objects;
    }

    @Override
    public ProtoMessage3 getConfig() {
        return defaultInstance;
    }

    /** 1 for messages whose fields have presence bits, 2 otherwise. */
    @Override
    public int getVersion() {
        return (flags & 1) == 1 ? 1 : 2;
    }

    /** True for the message-set wire format. */
    @Override
    public boolean isEnabled() {
        return (flags & 2) == 2;
    }
}
