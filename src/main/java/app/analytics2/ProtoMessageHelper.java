/*
 * Converts analytics values between Android Bundles, plain Maps and Param-based event messages,
 * renders upload batches and filter configs as indented text, and supplies byte helpers for MD5
 * fingerprints, gzip, parcel unmarshalling and packing bit lists into 64-bit words. The text
 * writers share one layout rule: a block writes its header at indent level n, its fields at n+1
 * through appendField (which drops null values), and its closing brace at n. describeBatch,
 * describeEventFilter and describePropertyFilter are the entry points, and they nest appendFilter,
 * appendNumericFilter, appendEventParams and appendFilterResults. fillValue and buildEvent store
 * an array of Bundles as nested Params, and getParamValue turns those back into a Bundle array;
 * bundleToMap and mapToBundle convert at most one level of nesting. Instance methods reach the
 * logger, clock, settings, scheduler and name formatter through the inherited service field, while
 * the static helpers keep no state.
 */
package app.analytics2;

import app.common.Preconditions;
import app.measurement.ConfigDetails;
import app.measurement.ConfigMessage;
import app.measurement.ConfigMessage4;
import app.measurement.CounterMessage;
import app.measurement.EventBatchBuilder;
import app.measurement.EesEvent;
import app.ads.ExtensionRegistryLite;
import app.ads.InvalidProtocolBufferException;
import app.measurement.FeatureFlags2;
import app.measurement.FilterResults;
import app.measurement.ItemListMessage;
import app.measurement.LongListMessage;
import app.measurement.MessageBuilder;
import app.measurement.MessageBuilder2;
import app.measurement.MetricsEventMessage;
import app.measurement.Param;
import app.measurement.ParamBuilder;
import app.measurement.Settings2;
import app.measurement.SettingsMessage;
import app.measurement.UploadBatch;
import app.measurement.UserAttributeBuilder;
import app.measurement.UserProperty;
import app.measurement.AudienceMembership;
import app.parcel.SafeParcelReader;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPOutputStream;

/**
 * The service field used below for logging, the clock, settings, the scheduler and name formatting
 * is not declared here, so it comes from InitializableComponent.
 */
public final class ProtoMessageHelper extends InitializableComponent {
    public ProtoMessageHelper(AppContext appContext) {
        super(appContext);
    }

    /**
     * A string passes only if it is at most 310 characters and is an optional sign followed by
     * digits with at most one dot, with at least one digit somewhere: "+3.14", "5." and ".5" pass,
     * while "." and "1e5" fail. The null check runs first, so a null string returns false instead
     * of throwing.
     */
    public static boolean isNumeric(String str) {
        return str != null && str.matches("([+-])?([0-9]+\\.?[0-9]*|[0-9]*\\.?[0-9]+)") && str.length() <= 310;
    }

    /**
     * Writes two spaces per level, so level 3 gives six spaces; zero or a negative level writes
     * nothing.
     */
    public static final void appendIndent(StringBuilder sb, int i) {
        for (int i2 = 0; i2 < i; i2++) {
            sb.append("  ");
        }
    }

    /**
     * Fields go one level deeper than the block header at level i, so with i = 1 the line starts
     * with four spaces. A null value writes nothing at all, which is how the describe methods
     * leave out absent optional fields.
     */
    public static final void appendField(StringBuilder sb, int i, String str, Object obj) {
        if (obj == null) {
            return;
        }
        appendIndent(sb, i + 1);
        sb.append(str);
        sb.append(": ");
        sb.append(obj);
        sb.append('\n');
    }

    /**
     * Linear scan that returns the first Param whose name matches, or null when none does; each
     * item is expected to have a non-null name, since equals is called on it.
     */
    public static final Param findParamByName(ItemListMessage itemListMessage, String str) {
        for (Param param : (List<Param>) itemListMessage.getItems()) {
            if (param.getName().equals(str)) {
                return param;
            }
        }
        return null;
    }

    /**
     * Finds the position of the first param named str, with -1 when there is none, so the new
     * value replaces the old param in place and keeps its position in the list, or is appended at
     * the end.
     */
    public static final void setParamValue(EventBatchBuilder eventBatchBuilder, String str, Object obj) {
        List items = eventBatchBuilder.getItems();
        int i = 0;
        while (true) {
            if (i >= items.size()) {
                i = -1;
                break;
            } else if (str.equals(((Param) items.get(i)).getName())) {
                break;
            } else {
                i++;
            }
        }
        // The replacement is a fresh Param that holds the name, plus an int value only when obj is
        // a Long; a value of any other type produces a Param that carries only its name.
        ParamBuilder newBuilder = Param.newBuilder();
        newBuilder.setName(str);
        if (obj instanceof Long) {
            newBuilder.setIntValue(((Long) obj).longValue());
        }
        if (i >= 0) {
            eventBatchBuilder.setItemAt(i, newBuilder);
        } else {
            eventBatchBuilder.addValue(newBuilder);
        }
    }

    /**
     * Returns the first value slot that is set, checked in the order string, int, double, nested;
     * a missing param or one with none of these set gives null.
     */
    public static final Object getParamValue(ItemListMessage itemListMessage, String str) {
        Param findParamByName = findParamByName(itemListMessage, str);
        if (findParamByName != null) {
            if (findParamByName.hasStringValue()) {
                return findParamByName.getStringValue();
            }
            if (findParamByName.hasIntValue()) {
                return Long.valueOf(findParamByName.getIntValue());
            }
            if (findParamByName.hasDoubleValue()) {
                return Double.valueOf(findParamByName.getDoubleValue());
            }
            // Nested params are the form that fillValue gives a Bundle array: each child Param
            // becomes one Bundle built from its own nested string, int and double entries. For
            // example, a child holding a=1 and b="x" becomes a Bundle {a=1L, b="x"}.
            if (findParamByName.getNestedCount() > 0) {
                List<Param> nestedList = findParamByName.getNestedList();
                ArrayList arrayList = new ArrayList();
                for (Param param : nestedList) {
                    if (param != null) {
                        Bundle bundle = new Bundle();
                        for (Param param2 : param.getNestedList()) {
                            if (param2.hasStringValue()) {
                                bundle.putString(param2.getName(), param2.getStringValue());
                            } else if (param2.hasIntValue()) {
                                bundle.putLong(param2.getName(), param2.getIntValue());
                            } else if (param2.hasDoubleValue()) {
                                bundle.putDouble(param2.getName(), param2.getDoubleValue());
                            }
                        }
                        // Children that yield no supported entries are dropped, so the returned
                        // array can be shorter than the nested list, or empty.
                        if (!bundle.isEmpty()) {
                            arrayList.add(bundle);
                        }
                    }
                }
                return (Bundle[]) arrayList.toArray(new Bundle[arrayList.size()]);
            }
            return null;
        }
        return null;
    }

    /**
     * Both arguments go through the null precondition; the result depends only on the property and
     * is true when its origin or its triggerEventParams is a non-empty string.
     */
    public static final boolean hasIdentifiers(EventParcel eventParcel, ConditionalUserProperty conditionalUserProperty) {
        Preconditions.checkNotNullRef(eventParcel);
        Preconditions.checkNotNullRef(conditionalUserProperty);
        return !TextUtils.isEmpty(conditionalUserProperty.origin) || !TextUtils.isEmpty(conditionalUserProperty.triggerEventParams);
    }

    /**
     * Returns the index of the first event in the builder whose name equals str, or -1 when the
     * builder is null or nothing matches; str itself must not be null, because equals is called on
     * it.
     */
    public static int indexOfParamByName(MessageBuilder messageBuilder, String str) {
        if (messageBuilder != null) {
            for (int i = 0; i < messageBuilder.getEventList().size(); i++) {
                if (str.equals(messageBuilder.getEvent(i).getName())) {
                    return i;
                }
            }
            return -1;
        }
        return -1;
    }

    /**
     * Bit i is stored in word i / 64 at position i % 64, lowest bit first, so i = 70 reads bit 6
     * of word 1. An index at or past size * 64 reports false instead of reading past the list.
     */
    public static boolean isBitSet(List<Long> list, int i) {
        if (i < list.size() * 64) {
            return ((1L << (i % 64)) & list.get(i / 64).longValue()) != 0;
        }
        return false;
    }

    // Packs the bit set into 64-bit words, lowest bit first.
    public static List<Long> bitSetToLongs(BitSet bitSet) {
        // Rounds the highest set bit up to whole words: bits {0, 65} give length() 66 and so two
        // words, 1 and 2. An empty bit set gives length 0 and an empty list.
        int length = (bitSet.length() + 63) / 64;
        ArrayList arrayList = new ArrayList(length);
        for (int i = 0; i < length; i++) {
            long j = 0;
            for (int i2 = 0; i2 < 64 && i * 64 + i2 < bitSet.length(); i2++) {
                if (bitSet.get(i * 64 + i2)) {
                    j |= 1L << i2;
                }
            }
            arrayList.add(Long.valueOf(j));
        }
        return arrayList;
    }

    /**
     * Each flag adds a word followed by a space, so (true, false, true) gives "Dynamic
     * Session-Scoped ". When all three flags are false the result is an empty string, and callers
     * treat that as the cue to leave the filter_type field out.
     */
    public static final String describeFilterType(boolean z, boolean z2, boolean z3) {
        StringBuilder sb = new StringBuilder();
        if (z) {
            sb.append("Dynamic ");
        }
        if (z2) {
            sb.append("Sequence ");
        }
        if (z3) {
            sb.append("Session-Scoped ");
        }
        return sb.toString();
    }

    /**
     * Writes a named numeric-comparison block at level i with its fields at i + 1, and writes
     * nothing when the message is null.
     */
    public static final void appendNumericFilter(StringBuilder sb, int i, String str, ConfigMessage4 configMessage4) {
        String str2;
        if (configMessage4 == null) {
            return;
        }
        appendIndent(sb, i);
        sb.append(str);
        sb.append(" {\n");
        if (configMessage4.hasComparisonType()) {
            int comparisonType = configMessage4.getComparisonType();
            // Codes 1 to 4 map to the names shown, and any other code, including 0 or 5, is
            // printed as BETWEEN.
            if (comparisonType == 1) {
                str2 = "UNKNOWN_COMPARISON_TYPE";
            } else if (comparisonType == 2) {
                str2 = "LESS_THAN";
            } else if (comparisonType == 3) {
                str2 = "GREATER_THAN";
            } else {
                str2 = comparisonType != 4 ? "BETWEEN" : "EQUAL";
            }
            appendField(sb, i, "comparison_type", str2);
        }
        if (configMessage4.hasMatchAsFloat()) {
            appendField(sb, i, "match_as_float", Boolean.valueOf(configMessage4.getMatchAsFloat()));
        }
        if (configMessage4.hasComparisonValue()) {
            appendField(sb, i, "comparison_value", configMessage4.getComparisonValue());
        }
        if (configMessage4.hasMinComparisonValue()) {
            appendField(sb, i, "min_comparison_value", configMessage4.getMinComparisonValue());
        }
        if (configMessage4.hasMaxComparisonValue()) {
            appendField(sb, i, "max_comparison_value", configMessage4.getMaxComparisonValue());
        }
        appendIndent(sb, i);
        sb.append("}\n");
    }

    @Override
    public final boolean onInitialize() {
        return false;
    }

    /**
     * Copies the Bundle's entries into a HashMap and leaves out keys whose value is null. When z
     * is true, a Bundle value or a Parcelable array or ArrayList of Bundles becomes a list of
     * maps; when z is false such values are left out entirely. The recursive calls pass false, so
     * only one level of nesting is converted and deeper containers disappear.
     */
    public final Map<String, Object> bundleToMap(Bundle bundle, boolean z) {
        HashMap hashMap = new HashMap();
        for (String str : bundle.keySet()) {
            Object obj = bundle.get(str);
            if ((obj instanceof Parcelable[]) || (obj instanceof ArrayList) || (obj instanceof Bundle)) {
                if (z) {
                    ArrayList arrayList = new ArrayList();
                    // Only elements that are Bundles are converted; other array or list elements
                    // are skipped, so the resulting list can be shorter than the source or even
                    // empty.
                    if (obj instanceof Parcelable[]) {
                        for (Parcelable parcelable : (Parcelable[]) obj) {
                            if (parcelable instanceof Bundle) {
                                arrayList.add(bundleToMap((Bundle) parcelable, false));
                            }
                        }
                    } else if (obj instanceof ArrayList) {
                        ArrayList arrayList2 = (ArrayList) obj;
                        int size = arrayList2.size();
                        for (int i = 0; i < size; i++) {
                            Object obj2 = arrayList2.get(i);
                            if (obj2 instanceof Bundle) {
                                arrayList.add(bundleToMap((Bundle) obj2, false));
                            }
                        }
                    } else if (obj instanceof Bundle) {
                        arrayList.add(bundleToMap((Bundle) obj, false));
                    }
                    hashMap.put(str, arrayList);
                }
            } else if (obj != null) {
                hashMap.put(str, obj);
            }
        }
        return hashMap;
    }

    /**
     * Reverse of bundleToMap: Long and Double keep their types, a null value is kept as a null
     * String entry so the key survives, and any other scalar is stored as its toString, so an
     * Integer 5 becomes the string "5".
     */
    public final Bundle mapToBundle(Map<String, Object> map, boolean z) {
        Bundle bundle = new Bundle();
        for (String str : map.keySet()) {
            Object obj = map.get(str);
            if (obj == null) {
                bundle.putString(str, null);
            } else if (obj instanceof Long) {
                bundle.putLong(str, ((Long) obj).longValue());
            } else if (obj instanceof Double) {
                bundle.putDouble(str, ((Double) obj).doubleValue());
            } else if (obj instanceof ArrayList) {
                // When z is true each list element is cast to a Map and turned into a Bundle, with
                // nesting stopped at one level; the Bundles are stored as a Parcelable array. When
                // z is false the list key is left out.
                if (z) {
                    ArrayList arrayList = (ArrayList) obj;
                    ArrayList arrayList2 = new ArrayList();
                    int size = arrayList.size();
                    for (int i = 0; i < size; i++) {
                        arrayList2.add(mapToBundle((Map) arrayList.get(i), false));
                    }
                    bundle.putParcelableArray(str, (Parcelable[]) arrayList2.toArray(new Parcelable[0]));
                }
            } else {
                bundle.putString(str, obj.toString());
            }
        }
        return bundle;
    }

    /**
     * All four value slots are cleared first, so after the call the builder holds at most the one
     * value that matches obj's type, and an unsupported type leaves it with no value at all. The
     * null precondition on obj runs before anything is cleared.
     */
    public final void fillValue(ParamBuilder paramBuilder, Object obj) {
        Preconditions.checkNotNullRef(obj);
        paramBuilder.clearStringValue();
        paramBuilder.clearIntValue();
        paramBuilder.clearDoubleValue();
        paramBuilder.clearNestedParams();
        if (obj instanceof String) {
            paramBuilder.setStringValue((String) obj);
        } else if (obj instanceof Long) {
            paramBuilder.setIntValue(((Long) obj).longValue());
        } else if (obj instanceof Double) {
            paramBuilder.setDoubleValue(((Double) obj).doubleValue());
        } else if (obj instanceof Bundle[]) {
            Bundle[] bundleArr = (Bundle[]) obj;
            ArrayList arrayList = new ArrayList();
            for (Bundle bundle : bundleArr) {
                if (bundle != null) {
                    ParamBuilder newBuilder = Param.newBuilder();
                    for (String str : bundle.keySet()) {
                        ParamBuilder newBuilder2 = Param.newBuilder();
                        newBuilder2.setName(str);
                        Object obj2 = bundle.get(str);
                        if (obj2 instanceof Long) {
                            newBuilder2.setIntValue(((Long) obj2).longValue());
                        } else if (obj2 instanceof String) {
                            newBuilder2.setStringValue((String) obj2);
                        } else if (obj2 instanceof Double) {
                            newBuilder2.setDoubleValue(((Double) obj2).doubleValue());
                        } else {
                            // Values of any other type inside the Bundle skip addParam, so they
                            // are dropped without a log line.
                            continue;
                        }
                        newBuilder.addParam(newBuilder2);
                    }
                    // A Bundle with no supported entries adds no nested Param, so empty Bundles
                    // are dropped.
                    if (newBuilder.getParamCount() > 0) {
                        arrayList.add((Param) newBuilder.build());
                    }
                }
            }
            paramBuilder.setNestedParams(arrayList);
        } else {
            // An unsupported top-level type is logged as an error, and the cleared builder keeps
            // no value.
            service.getLogger().getErrorLogger().log("Ignoring invalid (type) event param value", obj);
        }
    }

    /**
     * Same clear-then-set rule as fillValue, but user attributes have no nested form, so a Bundle
     * array or any other type is logged and leaves all three value slots cleared.
     */
    public final void setUserAttributeValue(UserAttributeBuilder userAttributeBuilder, Object obj) {
        Preconditions.checkNotNullRef(obj);
        userAttributeBuilder.clearStringValue();
        userAttributeBuilder.clearIntValue();
        userAttributeBuilder.clearDoubleValue();
        if (obj instanceof String) {
            userAttributeBuilder.setStringValue((String) obj);
        } else if (obj instanceof Long) {
            userAttributeBuilder.setIntValue(((Long) obj).longValue());
        } else if (obj instanceof Double) {
            userAttributeBuilder.setDoubleValue(((Double) obj).doubleValue());
        } else {
            service.getLogger().getErrorLogger().log("Ignoring invalid (type) user attribute value", obj);
        }
    }

    /**
     * Writes one filter block at level i: complement and param_name go at i + 1, and an optional
     * string_filter and number_filter are nested one level deeper. A null message writes nothing.
     */
    public final void appendFilter(StringBuilder sb, int i, MetricsEventMessage metricsEventMessage) {
        if (metricsEventMessage == null) {
            return;
        }
        appendIndent(sb, i);
        sb.append("filter {\n");
        if (metricsEventMessage.hasEnabled()) {
            appendField(sb, i, "complement", metricsEventMessage.getEnabled());
        }
        if (metricsEventMessage.hasName()) {
            appendField(sb, i, "param_name", service.getEventNameFormatter().formatParamName(metricsEventMessage.getName()));
        }
        if (metricsEventMessage.hasMetadata()) {
            int i2 = i + 1;
            SettingsMessage metadata = metricsEventMessage.getMetadata();
            if (metadata != null) {
                appendIndent(sb, i2);
                sb.append("string_filter {\n");
                if (metadata.hasName()) {
                    String str;
                    // Match type codes 1 to 6 map to the names below; any other code is printed as
                    // IN_LIST.
                    switch (metadata.getLevel()) {
                        case 1:
                            str = "UNKNOWN_MATCH_TYPE";
                            break;
                        case 2:
                            str = "REGEXP";
                            break;
                        case 3:
                            str = "BEGINS_WITH";
                            break;
                        case 4:
                            str = "ENDS_WITH";
                            break;
                        case 5:
                            str = "PARTIAL";
                            break;
                        case 6:
                            str = "EXACT";
                            break;
                        default:
                            str = "IN_LIST";
                            break;
                    }
                    appendField(sb, i2, "match_type", str);
                }
                if (metadata.hasVersion()) {
                    appendField(sb, i2, "expression", metadata.getValue());
                }
                if (metadata.hasLimit()) {
                    appendField(sb, i2, "case_sensitive", Boolean.valueOf(metadata.getEnabled()));
                }
                // The expression_list header goes at i2 + 1 and each expression at i2 + 2, one per
                // line.
                if (metadata.getItemCount() > 0) {
                    appendIndent(sb, i2 + 1);
                    sb.append("expression_list {\n");
                    for (String str2 : metadata.getItemsList()) {
                        appendIndent(sb, i2 + 2);
                        sb.append(str2);
                        sb.append("\n");
                    }
                    sb.append("}\n");
                }
                appendIndent(sb, i2);
                sb.append("}\n");
            }
        }
        if (metricsEventMessage.hasConfig()) {
            appendNumericFilter(sb, i + 1, "number_filter", metricsEventMessage.getConfig());
        }
        appendIndent(sb, i);
        sb.append("}\n");
    }

    /**
     * Every non-null param becomes a block at level i + 1 whose fields go at i + 2. The name is
     * printed only when isIdReference is true; otherwise appendField receives null and the line is
     * left out, and the same happens for each value slot that is not set.
     */
    public final void appendEventParams(StringBuilder sb, int i, List<Param> list) {
        if (list == null) {
            return;
        }
        int i2 = i + 1;
        for (Param param : list) {
            if (param != null) {
                appendIndent(sb, i2);
                sb.append("param {\n");
                appendField(sb, i2, "name", param.isIdReference() ? service.getEventNameFormatter().formatParamName(param.getName()) : null);
                appendField(sb, i2, "string_value", param.hasStringValue() ? param.getStringValue() : null);
                appendField(sb, i2, "int_value", param.hasIntValue() ? Long.valueOf(param.getIntValue()) : null);
                appendField(sb, i2, "double_value", param.hasDoubleValue() ? Double.valueOf(param.getDoubleValue()) : null);
                // Nested params recurse with level i2, so they appear one level deeper inside
                // their parent's braces.
                if (param.getNestedCount() > 0) {
                    appendEventParams(sb, i2, param.getNestedList());
                }
                appendIndent(sb, i2);
                sb.append("}\n");
            }
        }
    }

    /**
     * Builds a message holding the completer's timestamp and one Param per key in its params,
     * converting each value through fillValue, so unsupported values end up as name-only Params
     * after an error log.
     */
    public final ItemListMessage buildEvent(Completer completer) {
        EventBatchBuilder newBuilder = ItemListMessage.newBuilder();
        newBuilder.setTimestamp(completer.timestamp);
        BundleKeyIterator bundleKeyIterator = new BundleKeyIterator(completer.params);
        while (bundleKeyIterator.hasNext()) {
            String next = bundleKeyIterator.next();
            ParamBuilder newBuilder2 = Param.newBuilder();
            newBuilder2.setName(next);
            Object obj = completer.params.get(next);
            Preconditions.checkNotNullRef(obj);
            fillValue(newBuilder2, obj);
            newBuilder.addValue(newBuilder2);
        }
        return (ItemListMessage) newBuilder.build();
    }

    /**
     * Converts the record's param map back into a Bundle, nesting included, and wraps it in an
     * EventParcel together with an origin and the record's timestamp.
     */
    public final EventParcel buildEventRecord(EesEvent eventRecord) {
        Object obj;
        String str;
        Bundle mapToBundle = mapToBundle(eventRecord.getParams(), true);
        // The origin is read from the "_o" entry when that entry is present and not null, and is
        // "app" otherwise.
        if (mapToBundle.containsKey("_o") && (obj = mapToBundle.get("_o")) != null) {
            str = obj.toString();
        } else {
            str = "app";
        }
        // The sanitized name is used when EventNameSanitizer returns one; a null result falls back
        // to the raw event name.
        String sanitize = EventNameSanitizer.sanitize(eventRecord.getEventName());
        if (sanitize == null) {
            sanitize = eventRecord.getEventName();
        }
        return new EventParcel(sanitize, new EventParams(mapToBundle), str, eventRecord.getTimestamp());
    }

    /**
     * Returns true when the start time j is 0, when the window j2 is zero or negative, or when the
     * clock is more than j2 ms away from j in either direction. With the clock at 10000, j = 4000
     * and j2 = 5000, the gap is 6000, so the result is true.
     */
    public final boolean isTimedOut(long j, long j2) {
        return j == 0 || j2 <= 0 || Math.abs(service.getClock().currentTimeMillis() - j) > j2;
    }

    /**
     * Works on a copy, so the input list is left unchanged. Each index n clears bit n % 64 of word
     * n / 64; negative indexes and indexes past the last word are logged as warnings and skipped.
     */
    public final List<Long> clearBits(List<Long> list, List<Integer> list2) {
        ArrayList arrayList = new ArrayList(list);
        for (Integer num : list2) {
            if (num.intValue() < 0) {
                service.getLogger().getWarnLogger().log("Ignoring negative bit index to be cleared", num);
            } else {
                int intValue = num.intValue() / 64;
                if (intValue >= arrayList.size()) {
                    service.getLogger().getWarnLogger().log("Ignoring bit index greater than bitSet size", num, Integer.valueOf(arrayList.size()));
                } else {
                    // For example, n = 67 clears bit 3 of word 1, so on [5, 8] word 1 becomes 8 &
                    // ~8 = 0.
                    arrayList.set(intValue, Long.valueOf(((Long) arrayList.get(intValue)).longValue() & ~(1L << (num.intValue() % 64))));
                }
            }
        }
        // Drop trailing all-zero words.
        int size = arrayList.size();
        for (int size2 = arrayList.size() - 1; size2 >= 0 && ((Long) arrayList.get(size2)).longValue() == 0; size2--) {
            size--;
        }
        // The result is a subList view of the copy; in the example above [5, 0] is returned as
        // [5], and when every word ends up zero the list is empty.
        return arrayList.subList(0, size);
    }

    /**
     * Renders every non-null bundle of the batch at level 1 with its fields at level 2, and its
     * user properties, audience memberships and events as level-2 blocks whose fields sit at level
     * 3. A null batch gives an empty string.
     */
    public final String describeBatch(UploadBatch uploadBatch) {
        if (uploadBatch == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        sb.append("\nbatch {\n");
        List<Settings2> bundlesList = uploadBatch.getBundlesList();
        for (Settings2 settings2 : bundlesList) {
            if (settings2 != null) {
                appendIndent(sb, 1);
                sb.append("bundle {\n");
                if (settings2.hasProtocolVersion()) {
                    appendField(sb, 1, "protocol_version", settings2.getProtocolVersion());
                }
                // The feature setup runs before the flag read, and the session token is printed
                // only when the flag reads true and the bundle actually has a token.
                FeatureFlags2.ensureFeatures();
                if (service.getSettings().readBooleanFlag(null, ConfigKeys.SESSION_STITCHING_ENABLED) && settings2.hasSessionToken()) {
                    appendField(sb, 1, "session_stitching_token", settings2.getSessionToken());
                }
                appendField(sb, 1, "platform", settings2.getPlatform());
                if (settings2.hasGmpVersion()) {
                    appendField(sb, 1, "gmp_version", Long.valueOf(settings2.getGmpVersion()));
                }
                if (settings2.hasUploadingGmpVersion()) {
                    appendField(sb, 1, "uploading_gmp_version", Long.valueOf(settings2.getUploadingGmpVersion()));
                }
                if (settings2.hasDynamiteVersion()) {
                    appendField(sb, 1, "dynamite_version", Long.valueOf(settings2.getDynamiteVersion()));
                }
                if (settings2.hasConfigVersion()) {
                    appendField(sb, 1, "config_version", Long.valueOf(settings2.getConfigVersion()));
                }
                appendField(sb, 1, "gmp_app_id", settings2.getGmpAppId());
                appendField(sb, 1, "admob_app_id", settings2.getAdmobAppId());
                appendField(sb, 1, "app_id", settings2.getAppId());
                appendField(sb, 1, "app_version", settings2.getAppVersion());
                if (settings2.hasAppVersionMajor()) {
                    appendField(sb, 1, "app_version_major", Integer.valueOf(settings2.getAppVersionMajor()));
                }
                appendField(sb, 1, "firebase_instance_id", settings2.getFirebaseInstanceId());
                if (settings2.hasDevCertHash()) {
                    appendField(sb, 1, "dev_cert_hash", Long.valueOf(settings2.getDevCertHash()));
                }
                appendField(sb, 1, "app_store", settings2.getAppStore());
                if (settings2.hasUploadTimestampMillis()) {
                    appendField(sb, 1, "upload_timestamp_millis", Long.valueOf(settings2.getUploadTimestampMillis()));
                }
                if (settings2.hasStartTime()) {
                    appendField(sb, 1, "start_timestamp_millis", Long.valueOf(settings2.getStartTime()));
                }
                if (settings2.hasEndTime()) {
                    appendField(sb, 1, "end_timestamp_millis", Long.valueOf(settings2.getEndTime()));
                }
                if (settings2.hasPreviousBundleStart()) {
                    appendField(sb, 1, "previous_bundle_start_timestamp_millis", Long.valueOf(settings2.getPreviousBundleStart()));
                }
                if (settings2.hasPreviousBundleEnd()) {
                    appendField(sb, 1, "previous_bundle_end_timestamp_millis", Long.valueOf(settings2.getPreviousBundleEnd()));
                }
                appendField(sb, 1, "app_instance_id", settings2.getAppInstanceId());
                appendField(sb, 1, "resettable_device_id", settings2.getResettableDeviceId());
                appendField(sb, 1, "ds_id", settings2.getDsId());
                if (settings2.hasLimitedAdTracking()) {
                    appendField(sb, 1, "limited_ad_tracking", Boolean.valueOf(settings2.getLimitedAdTracking()));
                }
                appendField(sb, 1, "os_version", settings2.getOsVersion());
                appendField(sb, 1, "device_model", settings2.getModel());
                appendField(sb, 1, "user_default_language", settings2.getUserDefaultLanguage());
                if (settings2.hasTimeZoneOffset()) {
                    appendField(sb, 1, "time_zone_offset_minutes", Integer.valueOf(settings2.getTimeZoneOffsetMinutes()));
                }
                if (settings2.hasBundleSequentialIndex()) {
                    appendField(sb, 1, "bundle_sequential_index", Long.valueOf(settings2.getBundleSequentialIndex()));
                }
                if (settings2.hasServiceUpload()) {
                    appendField(sb, 1, "service_upload", Boolean.valueOf(settings2.getServiceUpload()));
                }
                appendField(sb, 1, "health_monitor", settings2.getHealthMonitor());
                if (settings2.hasRetryCount()) {
                    appendField(sb, 1, "retry_counter", Integer.valueOf(settings2.getRetryCount()));
                }
                if (settings2.hasConsentSignals()) {
                    appendField(sb, 1, "consent_signals", settings2.getConsentSignals());
                }
                List<UserProperty> userPropertiesList = settings2.getAttributesList();
                if (userPropertiesList != null) {
                    for (UserProperty userProperty : userPropertiesList) {
                        if (userProperty != null) {
                            appendIndent(sb, 2);
                            sb.append("user_property {\n");
                            appendField(sb, 2, "set_timestamp_millis", userProperty.hasSetTimestampMillis() ? Long.valueOf(userProperty.getSetTimestampMillis()) : null);
                            appendField(sb, 2, "name", service.getEventNameFormatter().formatUserPropertyName(userProperty.getName()));
                            appendField(sb, 2, "string_value", userProperty.getStringValue());
                            appendField(sb, 2, "int_value", userProperty.hasIntValue() ? Long.valueOf(userProperty.getIntValue()) : null);
                            appendField(sb, 2, "double_value", userProperty.hasDoubleValue() ? Double.valueOf(userProperty.getDoubleValue()) : null);
                            appendIndent(sb, 2);
                            sb.append("}\n");
                        }
                    }
                }
                List<AudienceMembership> appcachesList = settings2.getAppcachesList();
                if (appcachesList != null) {
                    for (AudienceMembership audienceMembership : appcachesList) {
                        if (audienceMembership != null) {
                            appendIndent(sb, 2);
                            sb.append("audience_membership {\n");
                            if (audienceMembership.hasAudienceId()) {
                                appendField(sb, 2, "audience_id", Integer.valueOf(audienceMembership.getAudienceId()));
                            }
                            if (audienceMembership.hasNewAudience()) {
                                appendField(sb, 2, "new_audience", Boolean.valueOf(audienceMembership.getNewAudience()));
                            }
                            // current_data is always passed on, and appendFilterResults skips it
                            // when it is null; previous_data is written only when the membership
                            // has it.
                            appendFilterResults(sb, 2, "current_data", audienceMembership.getCurrentData());
                            if (audienceMembership.hasPreviousData()) {
                                appendFilterResults(sb, 2, "previous_data", audienceMembership.getPreviousData());
                            }
                            appendIndent(sb, 2);
                            sb.append("}\n");
                        }
                    }
                }
                List<ItemListMessage> itemListList = settings2.getItemListList();
                if (itemListList != null) {
                    for (ItemListMessage itemListMessage : itemListList) {
                        if (itemListMessage != null) {
                            appendIndent(sb, 2);
                            sb.append("event {\n");
                            appendField(sb, 2, "name", service.getEventNameFormatter().formatEventName(itemListMessage.getTypeName()));
                            if (itemListMessage.hasTimestamp()) {
                                appendField(sb, 2, "timestamp_millis", Long.valueOf(itemListMessage.getTimestamp()));
                            }
                            if (itemListMessage.hasSequence()) {
                                appendField(sb, 2, "previous_timestamp_millis", Long.valueOf(itemListMessage.getSequence()));
                            }
                            if (itemListMessage.hasCount()) {
                                appendField(sb, 2, "count", Integer.valueOf(itemListMessage.getCount()));
                            }
                            // Params are written only when the event has at least one, so an event
                            // without params prints just its header fields.
                            if (itemListMessage.getItemCount() != 0) {
                                appendEventParams(sb, 2, itemListMessage.getItems());
                            }
                            appendIndent(sb, 2);
                            sb.append("}\n");
                        }
                    }
                }
                appendIndent(sb, 1);
                sb.append("}\n");
            }
        }
        sb.append("}\n");
        return sb.toString();
    }

    /**
     * Returns the literal text "null" for a null config instead of an empty string, unlike
     * describeBatch.
     */
    public final String describeEventFilter(ConfigDetails configDetails) {
        if (configDetails == null) {
            return "null";
        }
        StringBuilder sb = new StringBuilder();
        sb.append("\nevent_filter {\n");
        if (configDetails.hasName()) {
            appendField(sb, 0, "filter_id", Integer.valueOf(configDetails.getVersion()));
        }
        appendField(sb, 0, "event_name", service.getEventNameFormatter().formatEventName(configDetails.getName()));
        String describeFilterType = describeFilterType(configDetails.getFlagged(), configDetails.getEnabled(), configDetails.getActive());
        if (!describeFilterType.isEmpty()) {
            appendField(sb, 0, "filter_type", describeFilterType);
        }
        // The count filter is written at level 1, so its fields sit at level 2, under the
        // event_filter block.
        if (configDetails.hasBit8()) {
            appendNumericFilter(sb, 1, "event_count_filter", configDetails.getDetails());
        }
        if (configDetails.getItemCount() > 0) {
            // Each filter is written at level 2, inside the filters header.
            sb.append("  filters {\n");
            for (MetricsEventMessage metricsEventMessage : configDetails.getItemsList()) {
                appendFilter(sb, 2, metricsEventMessage);
            }
        }
        appendIndent(sb, 1);
        sb.append("}\n}\n");
        return sb.toString();
    }

    /**
     * Same layout as describeEventFilter but for user-property filters: a single filter block at
     * level 1, built by appendFilter, which writes nothing when the sub-message is null.
     */
    public final String describePropertyFilter(ConfigMessage configMessage) {
        if (configMessage == null) {
            return "null";
        }
        StringBuilder sb = new StringBuilder();
        sb.append("\nproperty_filter {\n");
        if (configMessage.hasAppVersion()) {
            appendField(sb, 0, "filter_id", Integer.valueOf(configMessage.getAppVersion()));
        }
        appendField(sb, 0, "property_name", service.getEventNameFormatter().formatUserPropertyName(configMessage.getIsStringValue()));
        String describeFilterType = describeFilterType(configMessage.isEnabled(), configMessage.isPairKey(), configMessage.isPairSubconfigs());
        if (!describeFilterType.isEmpty()) {
            appendField(sb, 0, "filter_type", describeFilterType);
        }
        appendFilter(sb, 1, configMessage.getGmpEventSubparams());
        sb.append("}\n");
        return sb.toString();
    }

    /**
     * Hashes the bytes with MD5 and turns the digest into a long through
     * AnalyticsUtils.bytesToLong. The scheduler's executor assertion runs first, so callers must
     * be on the thread it expects. When no digest is available the error is logged and 0 is
     * returned, so a result of 0 can also mean failure.
     */
    public final long md5Fingerprint(byte[] bArr) {
        Preconditions.checkNotNullRef(bArr);
        service.getScheduler().assertOnExecutor();
        MessageDigest md5Digest = AnalyticsUtils.getMd5Digest();
        if (md5Digest == null) {
            service.getLogger().getErrorLogger().log("Failed to get MD5");
            return 0L;
        }
        return AnalyticsUtils.bytesToLong(md5Digest.digest(bArr));
    }

    public final byte[] gzip(byte[] bArr) throws IOException {
        try {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            // The GZIP stream must be closed before toByteArray, because closing it writes the
            // remaining compressed data and the gzip trailer; reading earlier would return an
            // incomplete stream.
            GZIPOutputStream gZIPOutputStream = new GZIPOutputStream(byteArrayOutputStream);
            gZIPOutputStream.write(bArr);
            gZIPOutputStream.close();
            byteArrayOutputStream.close();
            return byteArrayOutputStream.toByteArray();
        } catch (IOException e) {
            service.getLogger().getErrorLogger().log("Failed to gzip content", e);
            throw e;
        }
    }

    /**
     * Merges the whole byte array into the given builder, using the global extension registry when
     * one exists and a plain merge otherwise, and returns the result of that merge.
     */
    public static MessageBuilder2 parseWithRegistry(MessageBuilder2 messageParser, byte[] bArr) throws InvalidProtocolBufferException {
        ExtensionRegistryLite globalInstance = ExtensionRegistryLite.getGlobalRegistry();
        if (globalInstance != null) {
            return messageParser.mergeFrom(bArr, 0, bArr.length, globalInstance);
        }
        return messageParser.mergeFrom(bArr, 0, bArr.length);
    }

    /**
     * A null buffer gives null. Otherwise the bytes are loaded into a pooled Parcel and the
     * position is reset to 0, because unmarshall leaves it at the end and the creator would read
     * nothing. A ParcelReadException is logged and turns into null, and the finally block returns
     * the Parcel to the pool on every path.
     */
    public final Parcelable unmarshallParcelable(byte[] bArr, Parcelable.Creator creator) {
        if (bArr == null) {
            return null;
        }
        Parcel obtain = Parcel.obtain();
        try {
            obtain.unmarshall(bArr, 0, bArr.length);
            obtain.setDataPosition(0);
            return (Parcelable) creator.createFromParcel(obtain);
        } catch (SafeParcelReader.ParcelReadException unused) {
            service.getLogger().getErrorLogger().log("Failed to load parcelable from buffer");
            return null;
        } finally {
            obtain.recycle();
        }
    }

    /**
     * Indentation is fixed at level 3 for the block and level 4 for its lines, which places it
     * inside audience_membership in describeBatch. Each list is comma-separated, so results [5, 9]
     * print as "results: 5, 9". Dynamic entries print as count:value and sequence entries as
     * value: [timestamps], with "null" shown for a part that is not set. A null argument writes
     * nothing.
     */
    public static final void appendFilterResults(StringBuilder sb, int i, String str, FilterResults filterResults) {
        if (filterResults == null) {
            return;
        }
        appendIndent(sb, 3);
        sb.append(str);
        sb.append(" {\n");
        if (filterResults.getResultsCount() != 0) {
            appendIndent(sb, 4);
            sb.append("results: ");
            int i2 = 0;
            for (Long l : filterResults.getResultsList()) {
                int i3 = i2 + 1;
                if (i2 != 0) {
                    sb.append(", ");
                }
                sb.append(l);
                i2 = i3;
            }
            sb.append('\n');
        }
        if (filterResults.getStatusCount() != 0) {
            appendIndent(sb, 4);
            sb.append("status: ");
            int i4 = 0;
            for (Long l2 : filterResults.getStatusList()) {
                int i5 = i4 + 1;
                if (i4 != 0) {
                    sb.append(", ");
                }
                sb.append(l2);
                i4 = i5;
            }
            sb.append('\n');
        }
        if (filterResults.getDynamicCount() != 0) {
            appendIndent(sb, 4);
            sb.append("dynamic_filter_timestamps: {");
            int i6 = 0;
            for (CounterMessage counterMessage : filterResults.getDynamicList()) {
                int i7 = i6 + 1;
                if (i6 != 0) {
                    sb.append(", ");
                }
                sb.append(counterMessage.hasCount() ? Integer.valueOf(counterMessage.getCount()) : null);
                sb.append(":");
                sb.append(counterMessage.hasValue() ? Long.valueOf(counterMessage.getValue()) : null);
                i6 = i7;
            }
            sb.append("}\n");
        }
        if (filterResults.getSequenceCount() != 0) {
            appendIndent(sb, 4);
            sb.append("sequence_filter_timestamps: {");
            int i8 = 0;
            for (LongListMessage longListMessage : filterResults.getSequenceList()) {
                int i9 = i8 + 1;
                if (i8 != 0) {
                    sb.append(", ");
                }
                sb.append(longListMessage.hasValue() ? Integer.valueOf(longListMessage.getValue()) : null);
                sb.append(": [");
                int i10 = 0;
                for (Long l3 : longListMessage.getListList()) {
                    long longValue3 = l3;
                    int i11 = i10 + 1;
                    if (i10 != 0) {
                        sb.append(", ");
                    }
                    sb.append(longValue3);
                    i10 = i11;
                }
                sb.append("]");
                i8 = i9;
            }
            sb.append("}\n");
        }
        appendIndent(sb, 3);
        sb.append("}\n");
    }
}
