package app.ads;

public final class AdSettingsBuilder extends AbstractMessageBuilder implements LiteMessageOrBuilder {
    public AdSettingsBuilder(Placeholder6 marker) {
        this();
    }

    public AdSettingsBuilder() {
        super(AdSettings.getDefaultInstance());
    }

    public final AdSettingsBuilder setSettings(SettingsValue settingsValue) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        AdSettings.setSettingsInternal((AdSettings) this.instance, settingsValue);
        return this;
    }

    public final AdSettingsBuilder addItem(AdItem item) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        AdSettings.addItemToSettings((AdSettings) this.instance, (ConfigMessage4) item.buildChecked());
        return this;
    }
}
