/*
 * Builds a ConfigMessage5, starting from its default instance; the constructor argument is
 * ignored.
 */
package app.ads;

/** Builder for {@link ConfigMessage5}. */
public final class ConfigMessage5Builder extends AbstractMessageBuilder implements LiteMessageOrBuilder {
    public ConfigMessage5Builder(Placeholder6 unused) {
        super(ConfigMessage5.getDefaultInstance());
    }

    public final ConfigMessage5Builder setSettings(WrapperMessage value) {
        // When isBuilt is set, copyOnWrite runs before the change and the flag is cleared. Later
        // setters on the same builder then skip the copy.
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        ConfigMessage5.setSettings((ConfigMessage5) instance, value);
        return this;
    }

    public final ConfigMessage5Builder clearBitField(int value) {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        ConfigMessage5.clearBitField((ConfigMessage5) instance, value);
        return this;
    }
}
