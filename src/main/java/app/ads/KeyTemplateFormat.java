package app.ads;

/** A key format message with the output prefix type of the keys made from it. */
public final class KeyTemplateFormat implements Registry.Entry {
    public final ProtoMessage3 format;
    public final int outputPrefixType;

    public KeyTemplateFormat(ProtoMessage3 format, int outputPrefixType) {
        this.format = format;
        this.outputPrefixType = outputPrefixType;
    }
}
