/*
 * Builder starting from ProtoSettings' default instance; it adds no setters of its own.
 */
package app.ads;

/** Builder for {@link ProtoSettings}. */
public final class ProtoSettingsBuilder extends AbstractMessageBuilder implements LiteMessageOrBuilder {
    public ProtoSettingsBuilder(Placeholder6 unused) {
        super(ProtoSettings.getDefaultInstance());
    }
}
