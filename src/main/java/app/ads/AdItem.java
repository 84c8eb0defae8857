/*
 * Builds a ConfigMessage4 from its default instance and sets its name, copying the message first
 * if it has already been built.
 */
package app.ads;

/** Builder for {@link ConfigMessage4}. */
public final class AdItem extends AbstractMessageBuilder implements LiteMessageOrBuilder {
    public AdItem(Placeholder6 unused) {
        super(ConfigMessage4.getDefaultInstance());
    }

    public final AdItem setName(String value) {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        ConfigMessage4.setName((ConfigMessage4) instance, value);
        return this;
    }
}
