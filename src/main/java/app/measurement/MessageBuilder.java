/*
 * Fluent builder over a Settings2 message that starts from Settings2's default instance. The
 * mutating methods all begin the same way: if isBuilt is set, they call copyOnWrite and clear
 * isBuilt. Most then cast the inherited instance to Settings2, pass it to the matching static
 * Settings2 mutator, and return this for chaining. Getters skip the isBuilt step and read the
 * instance directly, and the two list getters wrap their result in Collections.unmodifiableList.
 * Methods that take another builder call its build and cast the result before storing it, and a
 * few setters ignore their argument and store a fixed value.
 */
package app.measurement;

import app.ads.LiteMessageOrBuilder;

import java.util.Collections;
import java.util.List;

public final class MessageBuilder extends MessageBuilder2 implements LiteMessageOrBuilder {
    /**
     * Starts from the shared Settings2 default instance, which the superclass receives as the
     * message to build on.
     */
    public MessageBuilder() {
        super(Settings2.getDefaultInstance());
    }

    /**
     * The token is never read, so this behaves exactly like the no-argument constructor.
     */
    public MessageBuilder(ServiceArgs token) {
        super(Settings2.getDefaultInstance());
    }

    /**
     * The String goes to Settings2.setName unchanged; any handling of null is left to Settings2.
     */
    public final MessageBuilder setName(String value) {
        // Only the first change after a build calls copyOnWrite. Because isBuilt is cleared here,
        // a chain such as setName followed by setLabel calls it once, not twice.
        if (this.isBuilt) {
            this.copyOnWrite();
            this.isBuilt = false;
        }
        Settings2.setName((Settings2) this.instance, value);
        return this;
    }

    /**
     * Like setName, any String reaches Settings2.setLabel untouched.
     */
    public final MessageBuilder setLabel(String value) {
        if (this.isBuilt) {
            this.copyOnWrite();
            this.isBuilt = false;
        }
        Settings2.setLabel((Settings2) this.instance, value);
        return this;
    }

    // The argument is ignored; the platform is always "android".
    public final MessageBuilder setPlatform(String value) {
        if (this.isBuilt) {
            this.copyOnWrite();
            this.isBuilt = false;
        }
        Settings2.setPlatform((Settings2) this.instance, "android");
        return this;
    }

    /**
     * Takes the isBuilt check even though it passes no value, because clearing changes the
     * instance just as a setter does.
     */
    public final MessageBuilder clearTags() {
        if (this.isBuilt) {
            this.copyOnWrite();
            this.isBuilt = false;
        }
        Settings2.clearTags((Settings2) this.instance);
        return this;
    }

    /**
     * Calls builder.build() at this point and casts the result to EventRecord. A null builder
     * throws NullPointerException only after copyOnWrite may already have run and isBuilt has been
     * cleared.
     */
    public final MessageBuilder addEventFrom(EventRecordBuilder builder) {
        if (this.isBuilt) {
            this.copyOnWrite();
            this.isBuilt = false;
        }
        Settings2.addEvent((Settings2) this.instance, (EventRecord) builder.build());
        return this;
    }

    /**
     * Read-only, so it skips the isBuilt check and never calls copyOnWrite.
     */
    public final String getIdentifier() {
        return ((Settings2) this.instance).getIdentifier();
    }

    /**
     * The long is passed through unchanged; no ordering against setEndTime is checked here.
     */
    public final MessageBuilder setStartTime(long value) {
        if (this.isBuilt) {
            this.copyOnWrite();
            this.isBuilt = false;
        }
        Settings2.setStartTime((Settings2) this.instance, value);
        return this;
    }

    /**
     * Returns this, so calls can chain, for example setTitle then setPriority in one expression.
     */
    public final MessageBuilder setTitle(String value) {
        if (this.isBuilt) {
            this.copyOnWrite();
            this.isBuilt = false;
        }
        Settings2.setTitle((Settings2) this.instance, value);
        return this;
    }

    /**
     * No range check happens here; negative ints are forwarded too.
     */
    public final MessageBuilder setPriority(int value) {
        if (this.isBuilt) {
            this.copyOnWrite();
            this.isBuilt = false;
        }
        Settings2.setPriority((Settings2) this.instance, value);
        return this;
    }

    /**
     * The result is an unmodifiable view: add or remove on it throws
     * UnsupportedOperationException, and it is not a copy of the instance's list.
     */
    public final List getEventList() {
        return Collections.unmodifiableList(((Settings2) this.instance).getEventList());
    }

    /**
     * Forwarded without bounds checks, so 0 or a negative count reaches Settings2 as given.
     */
    public final MessageBuilder setRetryCount(int value) {
        if (this.isBuilt) {
            this.copyOnWrite();
            this.isBuilt = false;
        }
        Settings2.setRetryCount((Settings2) this.instance, value);
        return this;
    }

    public final MessageBuilder clearRecords() {
        if (this.isBuilt) {
            this.copyOnWrite();
            this.isBuilt = false;
        }
        Settings2.clearRecords((Settings2) this.instance);
        return this;
    }

    public final MessageBuilder setCode(String value) {
        if (this.isBuilt) {
            this.copyOnWrite();
            this.isBuilt = false;
        }
        Settings2.setCode((Settings2) this.instance, value);
        return this;
    }

    /**
     * Index checking is left to Settings2.getItemList; nothing is written, so there is no isBuilt
     * check.
     */
    public final ItemListMessage getItemList(int index) {
        return ((Settings2) this.instance).getItemList(index);
    }

    /**
     * Raw Iterable: elements are not type-checked here, and the whole collection goes to Settings2
     * in one call after the copy step.
     */
    public final MessageBuilder addAllTags(Iterable values) {
        if (this.isBuilt) {
            this.copyOnWrite();
            this.isBuilt = false;
        }
        Settings2.addAllTags((Settings2) this.instance, values);
        return this;
    }

    public final MessageBuilder clearEvents() {
        if (this.isBuilt) {
            this.copyOnWrite();
            this.isBuilt = false;
        }
        Settings2.clearEvents((Settings2) this.instance);
        return this;
    }

    public final String getDescription() {
        return ((Settings2) this.instance).getDescription();
    }

    /**
     * As with setStartTime, nothing here checks that the end time comes after the start time.
     */
    public final MessageBuilder setEndTime(long value) {
        if (this.isBuilt) {
            this.copyOnWrite();
            this.isBuilt = false;
        }
        Settings2.setEndTime((Settings2) this.instance, value);
        return this;
    }

    public final MessageBuilder clearExtras() {
        if (this.isBuilt) {
            this.copyOnWrite();
            this.isBuilt = false;
        }
        Settings2.clearExtras((Settings2) this.instance);
        return this;
    }

    /**
     * Same kind of read-only view as getEventList, built from getItemListList.
     */
    public final List getItemLists() {
        return Collections.unmodifiableList(((Settings2) this.instance).getItemListList());
    }

    public final MessageBuilder setKey(String value) {
        if (this.isBuilt) {
            this.copyOnWrite();
            this.isBuilt = false;
        }
        Settings2.setKey((Settings2) this.instance, value);
        return this;
    }

    public final MessageBuilder setTag(String value) {
        if (this.isBuilt) {
            this.copyOnWrite();
            this.isBuilt = false;
        }
        Settings2.setTag((Settings2) this.instance, value);
        return this;
    }

    /**
     * The duration is taken as given; this builder does not derive it from the start and end
     * times.
     */
    public final MessageBuilder setDuration(long value) {
        if (this.isBuilt) {
            this.copyOnWrite();
            this.isBuilt = false;
        }
        Settings2.setDuration((Settings2) this.instance, value);
        return this;
    }

    /**
     * n goes to Settings2.removeExtraAt as is; this method has no bounds check of its own.
     */
    public final MessageBuilder removeExtraAt(int n) {
        if (this.isBuilt) {
            this.copyOnWrite();
            this.isBuilt = false;
        }
        Settings2.removeExtraAt((Settings2) this.instance, n);
        return this;
    }

    public final MessageBuilder clearMetadata() {
        if (this.isBuilt) {
            this.copyOnWrite();
            this.isBuilt = false;
        }
        Settings2.clearMetadata((Settings2) this.instance);
        return this;
    }

    public final MessageBuilder setSource(String value) {
        if (this.isBuilt) {
            this.copyOnWrite();
            this.isBuilt = false;
        }
        Settings2.setSource((Settings2) this.instance, value);
        return this;
    }

    /**
     * Index checks belong to Settings2.getEvent, and reading never resets isBuilt.
     */
    public final EventRecord getEvent(int index) {
        return ((Settings2) this.instance).getEvent(index);
    }

    public final MessageBuilder clearHandlers() {
        if (this.isBuilt) {
            this.copyOnWrite();
            this.isBuilt = false;
        }
        Settings2.clearHandlers((Settings2) this.instance);
        return this;
    }

    public final MessageBuilder clearCache() {
        if (this.isBuilt) {
            this.copyOnWrite();
            this.isBuilt = false;
        }
        Settings2.clearCache((Settings2) this.instance);
        return this;
    }

    public final MessageBuilder setOffset(long value) {
        if (this.isBuilt) {
            this.copyOnWrite();
            this.isBuilt = false;
        }
        Settings2.setOffset((Settings2) this.instance, value);
        return this;
    }

    /**
     * Takes a primitive boolean, so there is no null case here.
     */
    public final MessageBuilder setEnabled(boolean value) {
        if (this.isBuilt) {
            this.copyOnWrite();
            this.isBuilt = false;
        }
        Settings2.setEnabled((Settings2) this.instance, value);
        return this;
    }

    /**
     * Builds the given EventBatchBuilder and casts the result to ItemListMessage before replacing
     * the entry at index. The build runs after copyOnWrite, so a failing build leaves isBuilt
     * already cleared.
     */
    public final MessageBuilder setItemList(int index, EventBatchBuilder builder) {
        if (this.isBuilt) {
            this.copyOnWrite();
            this.isBuilt = false;
        }
        Settings2.setItemList((Settings2) this.instance, index, (ItemListMessage) builder.build());
        return this;
    }

    public final MessageBuilder setTarget(String value) {
        if (this.isBuilt) {
            this.copyOnWrite();
            this.isBuilt = false;
        }
        Settings2.setTarget((Settings2) this.instance, value);
        return this;
    }

    public final MessageBuilder setOrigin(String value) {
        if (this.isBuilt) {
            this.copyOnWrite();
            this.isBuilt = false;
        }
        Settings2.setOrigin((Settings2) this.instance, value);
        return this;
    }

    /**
     * Runs the copy step once, then hands the raw Iterable to Settings2.addAllRecords in a single
     * call.
     */
    public final MessageBuilder addAllRecords(Iterable values) {
        if (this.isBuilt) {
            this.copyOnWrite();
            this.isBuilt = false;
        }
        Settings2.addAllRecords((Settings2) this.instance, values);
        return this;
    }

    /**
     * Long values pass unchanged; a negative size is not rejected here.
     */
    public final MessageBuilder setSize(long value) {
        if (this.isBuilt) {
            this.copyOnWrite();
            this.isBuilt = false;
        }
        Settings2.setSize((Settings2) this.instance, value);
        return this;
    }

    public final MessageBuilder setQuota(long value) {
        if (this.isBuilt) {
            this.copyOnWrite();
            this.isBuilt = false;
        }
        Settings2.setQuota((Settings2) this.instance, value);
        return this;
    }

    /**
     * This class fixes no unit for the long; it is stored exactly as passed.
     */
    public final MessageBuilder setInterval(long value) {
        if (this.isBuilt) {
            this.copyOnWrite();
            this.isBuilt = false;
        }
        Settings2.setInterval((Settings2) this.instance, value);
        return this;
    }

    /**
     * Reads straight from the current instance, so it reflects every change made through this
     * builder so far.
     */
    public final int getCount() {
        return ((Settings2) this.instance).getCount();
    }

    public final MessageBuilder setRegion(String value) {
        if (this.isBuilt) {
            this.copyOnWrite();
            this.isBuilt = false;
        }
        Settings2.setRegion((Settings2) this.instance, value);
        return this;
    }

    public final long getLimit() {
        return ((Settings2) this.instance).getLimit();
    }

    // The argument is ignored; the version is always 73000.
    public final MessageBuilder setSdkVersion(long value) {
        if (this.isBuilt) {
            this.copyOnWrite();
            this.isBuilt = false;
        }
        Settings2.setSdkVersion((Settings2) this.instance, 73000L);
        return this;
    }

    /**
     * Builds the InternalDataBuilder at call time and stores the resulting InternalData through
     * Settings2.setInternal.
     */
    public final MessageBuilder setInternal(InternalDataBuilder builder) {
        if (this.isBuilt) {
            this.copyOnWrite();
            this.isBuilt = false;
        }
        Settings2.setInternal((Settings2) this.instance, (InternalData) builder.build());
        return this;
    }

    public final MessageBuilder setDelay(long value) {
        if (this.isBuilt) {
            this.copyOnWrite();
            this.isBuilt = false;
        }
        Settings2.setDelay((Settings2) this.instance, value);
        return this;
    }

    public final long getTimestamp() {
        return ((Settings2) this.instance).getTimestamp();
    }

    // The argument is ignored; the protocol version is always 1.
    public final MessageBuilder setProtocolVersion(int value) {
        if (this.isBuilt) {
            this.copyOnWrite();
            this.isBuilt = false;
        }
        Settings2.setProtocolVersion((Settings2) this.instance, 1);
        return this;
    }

    /**
     * Like every clear method here it returns this, so a reset can start a chain.
     */
    public final MessageBuilder clearConfig() {
        if (this.isBuilt) {
            this.copyOnWrite();
            this.isBuilt = false;
        }
        Settings2.clearConfig((Settings2) this.instance);
        return this;
    }

    /**
     * The whole reset is delegated to Settings2.resetSettings; this method adds only the isBuilt
     * guard.
     */
    public final MessageBuilder resetSettings() {
        if (this.isBuilt) {
            this.copyOnWrite();
            this.isBuilt = false;
        }
        Settings2.resetSettings((Settings2) this.instance);
        return this;
    }

    /**
     * Takes a ready EventRecord, unlike addEventFrom, which first builds one from an
     * EventRecordBuilder.
     */
    public final MessageBuilder addEvent(EventRecord value) {
        if (this.isBuilt) {
            this.copyOnWrite();
            this.isBuilt = false;
        }
        Settings2.addEvent((Settings2) this.instance, value);
        return this;
    }

    /**
     * The String passes unchanged; no trimming or case change is done here.
     */
    public final MessageBuilder setChannel(String value) {
        if (this.isBuilt) {
            this.copyOnWrite();
            this.isBuilt = false;
        }
        Settings2.setChannel((Settings2) this.instance, value);
        return this;
    }

    /**
     * The int is forwarded as given; this builder does no mapping to named levels.
     */
    public final MessageBuilder setLevel(int value) {
        if (this.isBuilt) {
            this.copyOnWrite();
            this.isBuilt = false;
        }
        Settings2.setLevel((Settings2) this.instance, value);
        return this;
    }

    /**
     * Bulk form of addEvent; the Iterable is not inspected here.
     */
    public final MessageBuilder addAllEvents(Iterable values) {
        if (this.isBuilt) {
            this.copyOnWrite();
            this.isBuilt = false;
        }
        Settings2.addAllEvents((Settings2) this.instance, values);
        return this;
    }

    // Always throws.
    public final MessageBuilder setLocale(String value) {
        if (this.isBuilt) {
            this.copyOnWrite();
            this.isBuilt = false;
        }
        Settings2 message = (Settings2) this.instance;
        int marker = Settings2.MARKER;
        throw null;
    }

    public final MessageBuilder clearValues() {
        if (this.isBuilt) {
            this.copyOnWrite();
            this.isBuilt = false;
        }
        Settings2.clearValues((Settings2) this.instance);
        return this;
    }

    public final MessageBuilder clearAttributes() {
        if (this.isBuilt) {
            this.copyOnWrite();
            this.isBuilt = false;
        }
        Settings2.clearAttributes((Settings2) this.instance);
        return this;
    }

    /**
     * Replaces the event at index; index rules belong to Settings2.setEvent.
     */
    public final MessageBuilder setEvent(int index, EventRecord value) {
        if (this.isBuilt) {
            this.copyOnWrite();
            this.isBuilt = false;
        }
        Settings2.setEvent((Settings2) this.instance, index, value);
        return this;
    }

    /**
     * Like the other bulk adders, it runs the copy step once and then passes the whole Iterable to
     * Settings2 in one call.
     */
    public final MessageBuilder addAllAttributes(Iterable values) {
        if (this.isBuilt) {
            this.copyOnWrite();
            this.isBuilt = false;
        }
        Settings2.addAllAttributes((Settings2) this.instance, values);
        return this;
    }

    public final MessageBuilder clearHistory() {
        if (this.isBuilt) {
            this.copyOnWrite();
            this.isBuilt = false;
        }
        Settings2.clearHistory((Settings2) this.instance);
        return this;
    }

    /**
     * Takes a free-form String, unlike setSdkVersion and setProtocolVersion, which ignore their
     * input.
     */
    public final MessageBuilder setVersion(String value) {
        if (this.isBuilt) {
            this.copyOnWrite();
            this.isBuilt = false;
        }
        Settings2.setVersion((Settings2) this.instance, value);
        return this;
    }

    public final MessageBuilder setMode(int value) {
        if (this.isBuilt) {
            this.copyOnWrite();
            this.isBuilt = false;
        }
        Settings2.setMode((Settings2) this.instance, value);
        return this;
    }

    public final MessageBuilder setBuild(String value) {
        if (this.isBuilt) {
            this.copyOnWrite();
            this.isBuilt = false;
        }
        Settings2.setBuild((Settings2) this.instance, value);
        return this;
    }

    public final MessageBuilder setTimeout(long value) {
        if (this.isBuilt) {
            this.copyOnWrite();
            this.isBuilt = false;
        }
        Settings2.setTimeout((Settings2) this.instance, value);
        return this;
    }

    /**
     * Getters such as this one can be called at any time, before or after a build, without
     * triggering copyOnWrite.
     */
    public final String getSummary() {
        return ((Settings2) this.instance).getSummary();
    }

    /**
     * Like setBrand, the text goes through as given with no normalisation.
     */
    public final MessageBuilder setModel(String value) {
        if (this.isBuilt) {
            this.copyOnWrite();
            this.isBuilt = false;
        }
        Settings2.setModel((Settings2) this.instance, value);
        return this;
    }

    public final MessageBuilder setBrand(String value) {
        if (this.isBuilt) {
            this.copyOnWrite();
            this.isBuilt = false;
        }
        Settings2.setBrand((Settings2) this.instance, value);
        return this;
    }

    /**
     * Appends the built ItemListMessage, whereas setItemList replaces the one at an index.
     */
    public final MessageBuilder addItemList(EventBatchBuilder builder) {
        if (this.isBuilt) {
            this.copyOnWrite();
            this.isBuilt = false;
        }
        Settings2.addItemList((Settings2) this.instance, (ItemListMessage) builder.build());
        return this;
    }

    /**
     * Any int passes; there is no validation against known statuses here.
     */
    public final MessageBuilder setStatus(int value) {
        if (this.isBuilt) {
            this.copyOnWrite();
            this.isBuilt = false;
        }
        Settings2.setStatus((Settings2) this.instance, value);
        return this;
    }

    /**
     * Stores the long serial as given; no uniqueness check happens here.
     */
    public final MessageBuilder setSerial(long value) {
        if (this.isBuilt) {
            this.copyOnWrite();
            this.isBuilt = false;
        }
        Settings2.setSerial((Settings2) this.instance, value);
        return this;
    }

    public final int getTotal() {
        return ((Settings2) this.instance).getTotal();
    }

    public final MessageBuilder setActive(boolean value) {
        if (this.isBuilt) {
            this.copyOnWrite();
            this.isBuilt = false;
        }
        Settings2.setActive((Settings2) this.instance, value);
        return this;
    }

    public final MessageBuilder clearSessions() {
        if (this.isBuilt) {
            this.copyOnWrite();
            this.isBuilt = false;
        }
        Settings2.clearSessions((Settings2) this.instance);
        return this;
    }

    /**
     * Like addAllTags, it passes the raw Iterable through unchanged after the single copy step.
     */
    public final MessageBuilder addAllSessions(Iterable values) {
        if (this.isBuilt) {
            this.copyOnWrite();
            this.isBuilt = false;
        }
        Settings2.addAllSessions((Settings2) this.instance, values);
        return this;
    }
}
