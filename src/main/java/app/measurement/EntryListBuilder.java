/*
 * Builder for an EntryListMessage holding two indexed lists, entries and map entries. The getters
 * and counts read straight from the held instance. The two setters build a child builder and store
 * the result at an index, first taking a private copy with copyOnWrite if the instance was already
 * built.
 */
package app.measurement;

import app.ads.LiteMessageOrBuilder;

public final class EntryListBuilder extends MessageBuilder2 implements LiteMessageOrBuilder {
    public EntryListBuilder() {
        super(EntryListMessage.getDefaultInstance());
    }

    /**
     * Starts from the same default instance as the no-argument constructor; the argument does not
     * affect the initial state.
     */
    public EntryListBuilder(ServiceArgs appGlobals) {
        super(EntryListMessage.getDefaultInstance());
    }

    public final ConfigMessage getEntryAt(int index) {
        return ((EntryListMessage) this.instance).getEntry(index);
    }

    public final ConfigDetails getMapEntryAt(int index) {
        return ((EntryListMessage) this.instance).getMapEntry(index);
    }

    public final EntryListBuilder setEntry(int index, EntryBuilder builderForValue) {
        // When built, take the builder's own copy before mutating. Clearing the flag lets later
        // setters reuse that copy without copying again.
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        EntryListMessage.setEntry((EntryListMessage) this.instance, index, (ConfigMessage) builderForValue.build());
        return this;
    }

    public final int getEntryCount() {
        return ((EntryListMessage) this.instance).getEntryCount();
    }

    public final int getMapEntryCount() {
        return ((EntryListMessage) this.instance).getMapEntryCount();
    }

    public final EntryListBuilder setMapEntry(int index, ConfigDetailsBuilder builderForValue) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        // The child builder is built at call time, so the stored value is that build result, not
        // the builder itself.
        EntryListMessage.setMapEntry((EntryListMessage) this.instance, index, (ConfigDetails) builderForValue.build());
        return this;
    }
}
