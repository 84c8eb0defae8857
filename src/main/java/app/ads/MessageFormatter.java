package app.ads;

/** Text form of a message for logs: the given prefix, then one line per field that is set. */
public final class MessageFormatter {
    private MessageFormatter() {
    }

    public static String format(ProtoMessage3 message, String prefix) {
        StringBuilder out = new StringBuilder("# ").append(prefix);
        MessageSchema schema = SchemaRegistry.getInstance().schemaFor(message.getClass());
        ((MessageInfoSchema) schema).describe(message, out);
        return out.toString();
    }
}
