/*
 * Builder that starts from ProtoConfig's default instance and sets its one config message, copying
 * the instance first if it was already built.
 */
package app.ads;

/** Builder for {@link ProtoConfig}. */
public final class ProtoConfigBuilder extends AbstractMessageBuilder implements LiteMessageOrBuilder {
    public ProtoConfigBuilder(Placeholder6 unused) {
        super(ProtoConfig.getDefaultInstance());
    }

    public final ProtoConfigBuilder setConfig(ConfigMessage value) {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        ProtoConfig.setConfig((ProtoConfig) instance, value);
        return this;
    }
}
