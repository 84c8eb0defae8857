/*
 * Builds an AdSettings message by changing a working instance that starts as the default; each
 * setter first copies the instance if it was already built, clears isBuilt, applies the change
 * through an AdSettings static method and returns this for chaining.
 */
package app.ads;

public final class AdSettingsBuilder extends AbstractMessageBuilder implements LiteMessageOrBuilder {
    /**
     * The marker argument only selects this constructor, which delegates to the no-argument one.
     */
    public AdSettingsBuilder(Placeholder6 marker) {
        this();
    }

    public AdSettingsBuilder() {
        super(AdSettings.getDefaultInstance());
    }

    public final AdSettingsBuilder setSettings(ProtoCounter settingsValue) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        AdSettings.setConfig((AdSettings) this.instance, settingsValue);
        return this;
    }

    public final AdSettingsBuilder setLevel(ByteString value) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        AdSettings.setLevel((AdSettings) this.instance, value);
        return this;
    }

    public final AdSettingsBuilder addItem(AdItem item) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        // The item is built with buildChecked() and cast to ConfigMessage4 before being added.
        AdSettings.addItemToSettings((AdSettings) this.instance, (ConfigMessage4) item.buildChecked());
        return this;
    }
}
