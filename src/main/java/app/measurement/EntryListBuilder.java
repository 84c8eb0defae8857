package app.measurement;

public final class EntryListBuilder extends ServiceBase implements ConfigInterface {
    public EntryListBuilder() {
        // Both constructors start from the default instance, and the appGlobals argument is not
        // stored.
        super(EntryListMessage.getDefaultInstance());
    }

    public EntryListBuilder(AppGlobals appGlobals) {
        super(EntryListMessage.getDefaultInstance());
    }

    public final ConfigMessage getEntryAt(int index) {
        return ((EntryListMessage) this.message).getEntry(index);
    }

    public final ConfigDetails getMapEntryAt(int index) {
        return ((EntryListMessage) this.message).getMapEntry(index);
    }

    public final EntryListBuilder setEntry(int index, EntryBuilder builderForValue) {
        // When dirty, take the builder's own copy before mutating. Clearing the flag lets later
        // setters reuse that copy without copying again.
        if (this.dirty) {
            ensureOwnCopy();
            this.dirty = false;
        }
        EntryListMessage.setEntry((EntryListMessage) this.message, index, (ConfigMessage) builderForValue.build());
        return this;
    }

    public final int getEntryCount() {
        return ((EntryListMessage) this.message).getEntryCount();
    }

    public final int getMapEntryCount() {
        return ((EntryListMessage) this.message).getMapEntryCount();
    }

    public final EntryListBuilder setMapEntry(int index, MapEntryBuilder builderForValue) {
        if (this.dirty) {
            ensureOwnCopy();
            this.dirty = false;
        }
        EntryListMessage.setMapEntry((EntryListMessage) this.message, index, (ConfigDetails) builderForValue.build());
        return this;
    }
}
