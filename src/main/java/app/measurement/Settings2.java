/*
 * Keeps every field of the upload bundle on one mutable instance, which static setters change in
 * place; each setter takes the message as its first argument. Four scalar setters also raise a bit
 * in bitField, so the matching has-method can tell an explicit zero from a value never set.
 * Repeated fields start as GeneratedMessageBase.emptyProtoList() and are swapped for a modifiable
 * copy before their first change. dynamicMethod hands the message runtime the shared default
 * instance, fresh instances, a MessageBuilder and the field layout.
 */
package app.measurement;

import app.ads.AbstractMessage;
import app.ads.Base;
import app.ads.GeneratedMessageBase;
import app.ads.LiteMessageOrBuilder;

import java.util.List;

/**
 * The upload bundle: one app's events, user properties and audience memberships with the app's and
 * device's details, built by MessageBuilder and read back by ProtoMessageHelper.describeBatch. Its
 * fields are those MessageBuilder sets and those its readers get; the lists that are only cleared or
 * added to (tags, records, extras, metadata, handlers, config, settings, values, history, sessions)
 * hold strings, as no caller tells their element type.
 */
public final class Settings2 extends GeneratedMessageBase implements LiteMessageOrBuilder {
    /**
     * Created once in the static block. getDefaultInstance, newBuilder and dynamicMethod's case 6
     * all use this one object, so it must never be passed to the static setters, which would
     * change it for every user.
     */
    private static final Settings2 DEFAULT_INSTANCE;
    /** Read by MessageBuilder.setLocale, which sets nothing. */
    public static final int MARKER = 0;
    /**
     * Presence bits set by setters: 1 is startTime, 2 retryCount, 4 endTime and 8 protocolVersion.
     * Bits 16 to 262144 are only tested by the has-methods from hasSessionToken to
     * hasConsentSignals. For example, calling setStartTime and then setEndTime leaves 1 | 4 = 5,
     * so hasStartTime and hasEndTime are true and hasRetryCount is false.
     */
    private int bitField;
    /**
     * String fields begin as "" rather than null, and their setters reject null, so these getters
     * never return null.
     */
    private String name = "";
    private String label = "";
    private String platform = "";
    private long startTime;
    private String title = "";
    private int priority;
    private int retryCount;
    private String code = "";
    private long endTime;
    private String key = "";
    private String tag = "";
    private long duration;
    private String source = "";
    private long offset;
    private boolean enabled;
    private String target = "";
    private String origin = "";
    private long size;
    private long quota;
    private long interval;
    private String region = "";
    private long sdkVersion;
    /**
     * This is the only field with no initializer, so it stays null until setInternal runs. No
     * getter in this class reads it.
     */
    private InternalData internal;
    private long delay;
    private int protocolVersion;
    private String channel = "";
    private int level;
    private String version = "";
    private int mode;
    private String build = "";
    private long timeout;
    private String model = "";
    private String brand = "";
    private int status;
    private long serial;
    private boolean active;
    private String sessionToken = "";
    private long gmpVersion;
    private long uploadingGmpVersion;
    private long dynamiteVersion;
    private long configVersion;
    private String gmpAppId = "";
    private String admobAppId = "";
    private String appId = "";
    private String appVersion = "";
    private int appVersionMajor;
    private String firebaseInstanceId = "";
    private long devCertHash;
    private String appStore = "";
    private long uploadTimestampMillis;
    private long previousBundleStart;
    private long previousBundleEnd;
    private String appInstanceId = "";
    private String resettableDeviceId = "";
    private String dsId = "";
    private boolean limitedAdTracking;
    private String osVersion = "";
    private String userDefaultLanguage = "";
    private int timeZoneOffsetMinutes;
    private long bundleSequentialIndex;
    private boolean serviceUpload;
    private String healthMonitor = "";
    private String consentSignals = "";
    private String identifier = "";
    private String description = "";
    private String summary = "";
    private int count;
    private int total;
    private long limit;
    private long timestamp;
    /**
     * Holds EventRecord messages. Like the other lists below, it is replaced by its clear method
     * rather than emptied in place.
     */
    private Base event = GeneratedMessageBase.emptyProtoList();
    private Base itemList = GeneratedMessageBase.emptyProtoList();
    private Base attributes = GeneratedMessageBase.emptyProtoList();
    private Base appcaches = GeneratedMessageBase.emptyProtoList();
    /**
     * The string lists from here down accept any element type; only tags, records and sessions
     * have add methods, and extras has only a removal.
     */
    private Base tags = GeneratedMessageBase.emptyProtoList();
    private Base records = GeneratedMessageBase.emptyProtoList();
    private Base extras = GeneratedMessageBase.emptyProtoList();
    private Base metadata = GeneratedMessageBase.emptyProtoList();
    private Base handlers = GeneratedMessageBase.emptyProtoList();
    private Base config = GeneratedMessageBase.emptyProtoList();
    private Base settings = GeneratedMessageBase.emptyProtoList();
    private Base values = GeneratedMessageBase.emptyProtoList();
    private Base history = GeneratedMessageBase.emptyProtoList();
    private Base sessions = GeneratedMessageBase.emptyProtoList();

    static {
        // Runs during class initialization, so getDefaultInstance cannot return null once the
        // class is usable.
        Settings2 instance = new Settings2();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageBase.registerDefaultInstance(Settings2.class, instance);
    }

    public static Settings2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * The cast holds because dynamicMethod's case 5 creates a MessageBuilder.
     */
    public static MessageBuilder newBuilder() {
        return (MessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    /**
     * throw null raises a NullPointerException before the field is touched, so a rejected value
     * leaves the message unchanged. Every String and message setter in this class follows the same
     * rule.
     */
    public static void setName(Settings2 message, String value) {
        if (value == null) {
            throw null;
        }
        message.name = value;
    }

    public static void setLabel(Settings2 message, String value) {
        if (value == null) {
            throw null;
        }
        message.label = value;
    }

    public static void setPlatform(Settings2 message, String value) {
        if (value == null) {
            throw null;
        }
        message.platform = value;
    }

    public final String getPlatform() {
        return this.platform;
    }

    /**
     * Raises bit 1 together with the value, so hasStartTime becomes true even for 0. Calling it
     * again keeps the bit and replaces the value.
     */
    public static void setStartTime(Settings2 message, long value) {
        message.bitField |= 1;
        message.startTime = value;
    }

    public final long getStartTime() {
        return this.startTime;
    }

    public final boolean hasStartTime() {
        return (this.bitField & 1) != 0;
    }

    public static void setTitle(Settings2 message, String value) {
        if (value == null) {
            throw null;
        }
        message.title = value;
    }

    /**
     * This setter has no presence bit, so a priority of 0 cannot be told apart from one that was
     * never set. The same is true of every setter here that leaves bitField alone.
     */
    public static void setPriority(Settings2 message, int value) {
        message.priority = value;
    }

    /**
     * Raises bit 2, so hasRetryCount reports an explicit 0 as present.
     */
    public static void setRetryCount(Settings2 message, int value) {
        message.bitField |= 2;
        message.retryCount = value;
    }

    public final int getRetryCount() {
        return this.retryCount;
    }

    public final boolean hasRetryCount() {
        return (this.bitField & 2) != 0;
    }

    public static void setCode(Settings2 message, String value) {
        if (value == null) {
            throw null;
        }
        message.code = value;
    }

    /**
     * Raises bit 4, so hasEndTime is true from here on, even for 0.
     */
    public static void setEndTime(Settings2 message, long value) {
        message.bitField |= 4;
        message.endTime = value;
    }

    public final long getEndTime() {
        return this.endTime;
    }

    public final boolean hasEndTime() {
        return (this.bitField & 4) != 0;
    }

    public static void setKey(Settings2 message, String value) {
        if (value == null) {
            throw null;
        }
        message.key = value;
    }

    public static void setTag(Settings2 message, String value) {
        if (value == null) {
            throw null;
        }
        message.tag = value;
    }

    public static void setDuration(Settings2 message, long value) {
        message.duration = value;
    }

    public static void setSource(Settings2 message, String value) {
        if (value == null) {
            throw null;
        }
        message.source = value;
    }

    public static void setOffset(Settings2 message, long value) {
        message.offset = value;
    }

    public static void setEnabled(Settings2 message, boolean value) {
        message.enabled = value;
    }

    public static void setTarget(Settings2 message, String value) {
        if (value == null) {
            throw null;
        }
        message.target = value;
    }

    public static void setOrigin(Settings2 message, String value) {
        if (value == null) {
            throw null;
        }
        message.origin = value;
    }

    public static void setSize(Settings2 message, long value) {
        message.size = value;
    }

    public static void setQuota(Settings2 message, long value) {
        message.quota = value;
    }

    public static void setInterval(Settings2 message, long value) {
        message.interval = value;
    }

    public static void setRegion(Settings2 message, String value) {
        if (value == null) {
            throw null;
        }
        message.region = value;
    }

    public static void setSdkVersion(Settings2 message, long value) {
        message.sdkVersion = value;
    }

    public static void setInternal(Settings2 message, InternalData value) {
        if (value == null) {
            throw null;
        }
        message.internal = value;
    }

    public static void setDelay(Settings2 message, long value) {
        message.delay = value;
    }

    /**
     * Raises bit 8. This is the last setter in this class that touches bitField.
     */
    public static void setProtocolVersion(Settings2 message, int value) {
        message.bitField |= 8;
        message.protocolVersion = value;
    }

    public final int getProtocolVersion() {
        return this.protocolVersion;
    }

    public final boolean hasProtocolVersion() {
        return (this.bitField & 8) != 0;
    }

    public static void setChannel(Settings2 message, String value) {
        if (value == null) {
            throw null;
        }
        message.channel = value;
    }

    public static void setLevel(Settings2 message, int value) {
        message.level = value;
    }

    public static void setVersion(Settings2 message, String value) {
        if (value == null) {
            throw null;
        }
        message.version = value;
    }

    public static void setMode(Settings2 message, int value) {
        message.mode = value;
    }

    public static void setBuild(Settings2 message, String value) {
        if (value == null) {
            throw null;
        }
        message.build = value;
    }

    public static void setTimeout(Settings2 message, long value) {
        message.timeout = value;
    }

    public static void setModel(Settings2 message, String value) {
        if (value == null) {
            throw null;
        }
        message.model = value;
    }

    public final String getModel() {
        return this.model;
    }

    public static void setBrand(Settings2 message, String value) {
        if (value == null) {
            throw null;
        }
        message.brand = value;
    }

    public static void setStatus(Settings2 message, int value) {
        message.status = value;
    }

    public static void setSerial(Settings2 message, long value) {
        message.serial = value;
    }

    public static void setActive(Settings2 message, boolean value) {
        message.active = value;
    }

    /**
     * No setter in this class assigns this field or any of the fields read from here to
     * getTimestamp, so on an instance changed only through these setters they return "", 0 or
     * false.
     */
    public final String getSessionToken() {
        return this.sessionToken;
    }

    /**
     * Tests bit 16. For example, a bitField of 48 (16 | 32) makes this method and hasGmpVersion
     * true, while hasUploadingGmpVersion stays false.
     */
    public final boolean hasSessionToken() {
        return (this.bitField & 16) != 0;
    }

    public final long getGmpVersion() {
        return this.gmpVersion;
    }

    public final boolean hasGmpVersion() {
        return (this.bitField & 32) != 0;
    }

    public final long getUploadingGmpVersion() {
        return this.uploadingGmpVersion;
    }

    public final boolean hasUploadingGmpVersion() {
        return (this.bitField & 64) != 0;
    }

    public final long getDynamiteVersion() {
        return this.dynamiteVersion;
    }

    public final boolean hasDynamiteVersion() {
        return (this.bitField & 128) != 0;
    }

    public final long getConfigVersion() {
        return this.configVersion;
    }

    public final boolean hasConfigVersion() {
        return (this.bitField & 256) != 0;
    }

    public final String getGmpAppId() {
        return this.gmpAppId;
    }

    public final String getAdmobAppId() {
        return this.admobAppId;
    }

    public final String getAppId() {
        return this.appId;
    }

    public final String getAppVersion() {
        return this.appVersion;
    }

    public final int getAppVersionMajor() {
        return this.appVersionMajor;
    }

    public final boolean hasAppVersionMajor() {
        return (this.bitField & 512) != 0;
    }

    public final String getFirebaseInstanceId() {
        return this.firebaseInstanceId;
    }

    public final long getDevCertHash() {
        return this.devCertHash;
    }

    public final boolean hasDevCertHash() {
        return (this.bitField & 1024) != 0;
    }

    public final String getAppStore() {
        return this.appStore;
    }

    public final long getUploadTimestampMillis() {
        return this.uploadTimestampMillis;
    }

    public final boolean hasUploadTimestampMillis() {
        return (this.bitField & 2048) != 0;
    }

    public final long getPreviousBundleStart() {
        return this.previousBundleStart;
    }

    public final boolean hasPreviousBundleStart() {
        return (this.bitField & 4096) != 0;
    }

    public final long getPreviousBundleEnd() {
        return this.previousBundleEnd;
    }

    public final boolean hasPreviousBundleEnd() {
        return (this.bitField & 8192) != 0;
    }

    public final String getAppInstanceId() {
        return this.appInstanceId;
    }

    public final String getResettableDeviceId() {
        return this.resettableDeviceId;
    }

    public final String getDsId() {
        return this.dsId;
    }

    /**
     * The value defaults to false, so only hasLimitedAdTracking (bit 16384) shows whether that
     * false was actually recorded.
     */
    public final boolean getLimitedAdTracking() {
        return this.limitedAdTracking;
    }

    public final boolean hasLimitedAdTracking() {
        return (this.bitField & 16384) != 0;
    }

    public final String getOsVersion() {
        return this.osVersion;
    }

    public final String getUserDefaultLanguage() {
        return this.userDefaultLanguage;
    }

    public final int getTimeZoneOffsetMinutes() {
        return this.timeZoneOffsetMinutes;
    }

    /**
     * This is the presence check for timeZoneOffsetMinutes, even though the names differ. It tests
     * bit 32768.
     */
    public final boolean hasTimeZoneOffset() {
        return (this.bitField & 32768) != 0;
    }

    public final long getBundleSequentialIndex() {
        return this.bundleSequentialIndex;
    }

    public final boolean hasBundleSequentialIndex() {
        return (this.bitField & 65536) != 0;
    }

    public final boolean getServiceUpload() {
        return this.serviceUpload;
    }

    public final boolean hasServiceUpload() {
        return (this.bitField & 131072) != 0;
    }

    public final String getHealthMonitor() {
        return this.healthMonitor;
    }

    public final String getConsentSignals() {
        return this.consentSignals;
    }

    public final boolean hasConsentSignals() {
        return (this.bitField & 262144) != 0;
    }

    public final String getIdentifier() {
        return this.identifier;
    }

    public final String getDescription() {
        return this.description;
    }

    public final String getSummary() {
        return this.summary;
    }

    public final int getCount() {
        return this.count;
    }

    public final int getTotal() {
        return this.total;
    }

    public final long getLimit() {
        return this.limit;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    /**
     * Copy before change: on a fresh message the first addEvent finds the list unmodifiable, swaps
     * in a modifiable copy and adds to it, and later adds reuse that copy. After clearEvents, the
     * next change copies again.
     */
    private void ensureMutableEvent() {
        if (!this.event.isModifiable()) {
            this.event = GeneratedMessageBase.mutableCopy(this.event);
        }
    }

    private void ensureMutableItemList() {
        if (!this.itemList.isModifiable()) {
            this.itemList = GeneratedMessageBase.mutableCopy(this.itemList);
        }
    }

    private void ensureMutableAttributes() {
        if (!this.attributes.isModifiable()) {
            this.attributes = GeneratedMessageBase.mutableCopy(this.attributes);
        }
    }

    private void ensureMutableTags() {
        if (!this.tags.isModifiable()) {
            this.tags = GeneratedMessageBase.mutableCopy(this.tags);
        }
    }

    private void ensureMutableRecords() {
        if (!this.records.isModifiable()) {
            this.records = GeneratedMessageBase.mutableCopy(this.records);
        }
    }

    private void ensureMutableExtras() {
        if (!this.extras.isModifiable()) {
            this.extras = GeneratedMessageBase.mutableCopy(this.extras);
        }
    }

    private void ensureMutableSessions() {
        if (!this.sessions.isModifiable()) {
            this.sessions = GeneratedMessageBase.mutableCopy(this.sessions);
        }
    }

    /**
     * The null check comes before ensureMutableEvent, so a rejected value does not even trigger
     * the copy.
     */
    public static void addEvent(Settings2 message, EventRecord value) {
        if (value == null) {
            throw null;
        }
        message.ensureMutableEvent();
        message.event.add(value);
    }

    /**
     * The index must already exist: on an empty list any index makes List.set throw
     * IndexOutOfBoundsException, although by then the list has already been copied.
     */
    public static void setEvent(Settings2 message, int index, EventRecord value) {
        if (value == null) {
            throw null;
        }
        message.ensureMutableEvent();
        message.event.set(index, value);
    }

    /**
     * ensureMutableEvent runs even when values is empty, so an empty add still replaces an
     * unmodifiable list with a modifiable copy.
     */
    public static void addAllEvents(Settings2 message, Iterable values) {
        message.ensureMutableEvent();
        AbstractMessage.addAll(values, message.event);
    }

    /**
     * A fresh empty list is assigned rather than emptying the old one, so a list returned earlier
     * by getEventList keeps its elements but is no longer the message's list.
     */
    public static void clearEvents(Settings2 message) {
        message.event = GeneratedMessageBase.emptyProtoList();
    }

    /**
     * Returns the field itself, not a copy, so later adds through the message show up in the
     * returned list until the list is replaced.
     */
    public final List<EventRecord> getEventList() {
        return this.event;
    }

    /**
     * The index must lie between 0 and the list's size minus 1; anything else throws from
     * List.get.
     */
    public final EventRecord getEvent(int index) {
        return (EventRecord) this.event.get(index);
    }

    /**
     * This follows the same null-then-copy order as addEvent, applied to the ItemListMessage list.
     */
    public static void addItemList(Settings2 message, ItemListMessage value) {
        if (value == null) {
            throw null;
        }
        message.ensureMutableItemList();
        message.itemList.add(value);
    }

    /**
     * The index must already exist in the list, otherwise List.set throws after the copy has been
     * made.
     */
    public static void setItemList(Settings2 message, int index, ItemListMessage value) {
        if (value == null) {
            throw null;
        }
        message.ensureMutableItemList();
        message.itemList.set(index, value);
    }

    /** The bundle's events. */
    public final List<ItemListMessage> getItemListList() {
        return this.itemList;
    }

    /**
     * The cast from the untyped list is safe because only ItemListMessage values can be added
     * here.
     */
    public final ItemListMessage getItemList(int index) {
        return (ItemListMessage) this.itemList.get(index);
    }

    /** The bundle's user properties (user attributes). */
    public static void addAllAttributes(Settings2 message, Iterable values) {
        // ensureMutableAttributes runs first, so even an empty values leaves a modifiable copy
        // behind.
        message.ensureMutableAttributes();
        AbstractMessage.addAll(values, message.attributes);
    }

    public static void clearAttributes(Settings2 message) {
        message.attributes = GeneratedMessageBase.emptyProtoList();
    }

    public final List<UserProperty> getAttributesList() {
        return this.attributes;
    }

    /** The bundle's audience memberships. */
    public final List<AudienceMembership> getAppcachesList() {
        // No method in this class adds to this list; clearCache only resets it.
        return this.appcaches;
    }

    public static void clearCache(Settings2 message) {
        message.appcaches = GeneratedMessageBase.emptyProtoList();
    }

    /**
     * The elements are not type-checked here, and like the other add methods this one copies
     * before adding.
     */
    public static void addAllTags(Settings2 message, Iterable values) {
        message.ensureMutableTags();
        AbstractMessage.addAll(values, message.tags);
    }

    public static void clearTags(Settings2 message) {
        message.tags = GeneratedMessageBase.emptyProtoList();
    }

    public static void addAllRecords(Settings2 message, Iterable values) {
        message.ensureMutableRecords();
        AbstractMessage.addAll(values, message.records);
    }

    public static void clearRecords(Settings2 message) {
        message.records = GeneratedMessageBase.emptyProtoList();
    }

    public static void addAllSessions(Settings2 message, Iterable values) {
        message.ensureMutableSessions();
        AbstractMessage.addAll(values, message.sessions);
    }

    public static void clearSessions(Settings2 message) {
        message.sessions = GeneratedMessageBase.emptyProtoList();
    }

    /**
     * The copy happens before the removal, so even a removal that throws (any index on an empty
     * list) has already swapped in a modifiable list.
     */
    public static void removeExtraAt(Settings2 message, int index) {
        message.ensureMutableExtras();
        message.extras.remove(index);
    }

    public static void clearExtras(Settings2 message) {
        message.extras = GeneratedMessageBase.emptyProtoList();
    }

    /**
     * clearMetadata, clearHandlers, clearConfig, resetSettings, clearValues and clearHistory only
     * reset their lists; no method in this class adds to those lists.
     */
    public static void clearMetadata(Settings2 message) {
        message.metadata = GeneratedMessageBase.emptyProtoList();
    }

    public static void clearHandlers(Settings2 message) {
        message.handlers = GeneratedMessageBase.emptyProtoList();
    }

    public static void clearConfig(Settings2 message) {
        message.config = GeneratedMessageBase.emptyProtoList();
    }

    public static void resetSettings(Settings2 message) {
        message.settings = GeneratedMessageBase.emptyProtoList();
    }

    public static void clearValues(Settings2 message) {
        message.values = GeneratedMessageBase.emptyProtoList();
    }

    public static void clearHistory(Settings2 message) {
        message.history = GeneratedMessageBase.emptyProtoList();
    }

    /**
     * Uses the same numbering as the other messages that switch on method - 1: 1 returns byte 1, 3
     * the field layout, 4 a new empty Settings2, 5 a new MessageBuilder and 6 the shared default
     * instance.
     */
    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        switch (method) {
            case 1:
                return (byte) 1;
            case 3:
                // The object array names bitField first and then every field in declaration order.
                // Each of the four message lists is followed by its element class, while the
                // string lists carry no class.
                return GeneratedMessageBase.newMessageInfo(DEFAULT_INSTANCE,
                        "\1\124\1\11\0\2\11\0\3\11\0\4\3\1\5\11\0\6\5\0\7\5\2\10\11\0\11\3\3\12\11\0\13\11\0\14\3\0\15\11\0\16\3\0\17\10\0\20\11\0\21\11\0\22\3\0\23\3\0\24\3\0\25\11\0\26\3\0\27\13\0\30\3\0\31\5\4\32\11\0\33\5\0\34\11\0\35\5\0\36\11\0\37\3\0\40\11\0\41\11\0\42\5\0\43\3\0\44\10\0\45\11\5\46\3\6\47\3\7\50\3\10\51\3\11\52\11\0\53\11\0\54\11\0\55\11\0\56\5\12\57\11\0\60\3\13\61\11\0\62\3\14\63\3\15\64\3\16\65\11\0\66\11\0\67\11\0\70\10\17\71\11\0\72\11\0\73\5\20\74\3\21\75\10\22\76\11\0\77\11\23\100\11\0\101\11\0\102\11\0\103\5\0\104\5\0\105\3\0\106\3\0\107\u00ab\0\110\u00ab\0\111\u00ab\0\112\u00ab\0\113\51\0\114\51\0\115\51\0\116\51\0\117\51\0\120\51\0\121\51\0\122\51\0\123\51\0\124\51\0",
                        new Object[] {"bitField", "name", "label", "platform", "startTime", "title", "priority", "retryCount", "code", "endTime", "key", "tag", "duration", "source", "offset", "enabled", "target", "origin", "size", "quota", "interval", "region", "sdkVersion", "internal", "delay", "protocolVersion", "channel", "level", "version", "mode", "build", "timeout", "model", "brand", "status", "serial", "active", "sessionToken", "gmpVersion", "uploadingGmpVersion", "dynamiteVersion", "configVersion", "gmpAppId", "admobAppId", "appId", "appVersion", "appVersionMajor", "firebaseInstanceId", "devCertHash", "appStore", "uploadTimestampMillis", "previousBundleStart", "previousBundleEnd", "appInstanceId", "resettableDeviceId", "dsId", "limitedAdTracking", "osVersion", "userDefaultLanguage", "timeZoneOffsetMinutes", "bundleSequentialIndex", "serviceUpload", "healthMonitor", "consentSignals", "identifier", "description", "summary", "count", "total", "limit", "timestamp", "event", EventRecord.class, "itemList", ItemListMessage.class, "attributes", UserProperty.class, "appcaches", AudienceMembership.class, "tags", "records", "extras", "metadata", "handlers", "config", "settings", "values", "history", "sessions"});
            case 4:
                return new Settings2();
            case 5:
                return new MessageBuilder();
            case 6:
                return DEFAULT_INSTANCE;
            // Any other code, including 2, gets null.
            default:
                return null;
        }
    }
}
