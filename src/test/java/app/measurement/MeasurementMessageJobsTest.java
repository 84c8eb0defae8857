/*
 * Checks the generated message classes round trip through their wire form. Builders make messages,
 * toByteArray writes them, and GeneratedMessageBase.parseFrom reads bytes back as the type of the
 * default instance it is given. equals then compares whole messages. Several tests parse
 * hand-written byte arrays to check field mapping, nested messages, presence flags and unknown
 * enum numbers. concat joins byte arrays so a message can be parsed from inside a larger buffer.
 */
package app.measurement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.ads.GeneratedMessageBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MeasurementMessageJobsTest {
    @Test
    public void counterMessageIsBuiltWrittenAndParsedBackWithTheSameFields() {
        // The value given to setTimeoutMillis is the one getValue reads back after parsing.
        ConfigBuilder builder = CounterMessage.newBuilder().setCount(3).setTimeoutMillis(1234567890123L);
        CounterMessage built = (CounterMessage) builder.build();

        // parseFrom returns the base type; the default instance only chooses which message class
        // to parse into, hence the cast.
        CounterMessage parsed = (CounterMessage) GeneratedMessageBase.parseFrom(
                CounterMessage.getDefaultInstance(), built.toByteArray());
        assertEquals(3, parsed.getCount());
        assertEquals(1234567890123L, parsed.getValue());
        assertTrue(parsed.hasCount());
        // Equality covers every field, so this fails if any field is lost on the way through the
        // bytes.
        assertEquals(built, parsed);

        // The built message stays as it was when the builder goes on.
        builder.setCount(4);
        // build gives a snapshot: the later setCount(4) on the builder changes only messages built
        // after it.
        assertEquals(3, built.getCount());
        assertEquals(4, ((CounterMessage) builder.build()).getCount());
    }

    @Test
    public void unsetFieldsAreNotWrittenAndParseAsAbsent() {
        NamedValueBuilder builder = (NamedValueBuilder) NamedValueMessage.newBuilder();
        // The name is set through the static setter on the builder's instance, not through a
        // builder method; build still picks it up.
        NamedValueMessage.setName((NamedValueMessage) builder.instance, "_vs");
        NamedValueMessage built = (NamedValueMessage) builder.build();

        // A count of zero is still written, and hasCount is true after parsing, so presence is
        // tracked apart from the value.
        CounterMessage empty = (CounterMessage) CounterMessage.newBuilder().setCount(0).build();
        CounterMessage parsed = (CounterMessage) GeneratedMessageBase.parseFrom(
                CounterMessage.getDefaultInstance(), empty.toByteArray());
        assertTrue(parsed.hasCount());
        // The value was never set, so it is neither written nor reported present.
        assertFalse(parsed.hasValue());

        NamedValueBuilder copy = (NamedValueBuilder) NamedValueMessage.newBuilder();
        // Merging the whole array, from offset 0 for its full length, into a new builder must give
        // an equal message.
        copy.mergeFrom(built.toByteArray(), 0, built.toByteArray().length);
        assertEquals(built, copy.build());
    }

    @Test
    public void counterMessageMergesFromASliceOfALargerArray() {
        CounterMessage built = (CounterMessage) CounterMessage.newBuilder().setCount(3).build();
        // Two extra bytes sit on each side of the encoded message inside the larger array.
        byte[] framed = concat(new byte[] {0x08, 0x09}, built.toByteArray(), new byte[] {0x08, 0x05});

        ConfigBuilder copy = CounterMessage.newBuilder();
        // Starting at offset 2 and reading only the message's length skips both framing parts, so
        // neither the leading nor the trailing bytes touch the result.
        copy.mergeFrom(framed, 2, built.toByteArray().length);
        assertEquals(built, copy.build());
    }

    @Test
    public void nestedSessionListParsesAndUnknownValueTypesFallBackToTheFirst() {
        byte[] bytes = {
            0x0A, 3, 'a', 'u', 'd',
            0x12, 9, 0x08, 2, 0x2A, 1, 'x', 0x22, 2, 0x08, 9,
        };
        // The bytes hold a name and one nested session, which itself holds one inner item.
        ConfigList list = (ConfigList) GeneratedMessageBase.parseFrom(ConfigList.getDefaultInstance(), bytes);
        assertEquals("aud", list.getName());
        assertEquals(1, list.getEntriesList().size());
        TrackedSession session = (TrackedSession) list.getEntriesList().get(0);
        assertEquals(3, session.getValueTypeNumber());
        assertEquals("x", session.getName());
        assertTrue(session.hasNameSet());
        // The name was in the bytes and the id was not, which the two presence flags report.
        assertFalse(session.hasIdSet());
        // Wire number 9 names no value type: it is kept aside, and the getter gives the first type.
        TrackedSession inner = (TrackedSession) session.getItemsList().get(0);
        assertEquals(1, inner.getValueTypeNumber());

        // Writing the parsed list out and parsing it again gives an equal list, nested entries
        // included.
        assertEquals(list, GeneratedMessageBase.parseFrom(ConfigList.getDefaultInstance(), list.toByteArray()));
    }

    @Test
    public void audienceEventFilterParsesWithItsStringAndNumberFilters() {
        byte[] stringFilter = {0x08, 2, 0x12, 2, 'a', 'b', 0x22, 1, 'x', 0x22, 1, 'y'};
        byte[] numberFilter = {0x08, 4, 0x22, 1, '1', 0x2A, 1, '9'};
        // concat nests the string and number filters inside a param filter, and that param filter
        // inside the event filter, each preceded by its own framing bytes.
        byte[] paramFilter = concat(new byte[] {0x1A, 12}, stringFilter,
                new byte[] {0x22, 1, 'p', 0x0A, 8}, numberFilter);
        byte[] eventFilter = concat(new byte[] {0x08, 7, 0x12, 2, 'e', 'v', 0x1A, 27}, paramFilter,
                new byte[] {0x40, 1});

        ConfigDetails filter = (ConfigDetails) GeneratedMessageBase.parseFrom(
                ConfigDetails.getDefaultInstance(), eventFilter);
        assertEquals(7, filter.getVersion());
        assertEquals("ev", filter.getName());
        assertTrue(filter.getEnabled());
        // This field is absent from the bytes, so its presence flag is false.
        assertFalse(filter.hasBit8());
        MetricsEventMessage param = filter.getItem(0);
        assertEquals("p", param.getName());
        SettingsMessage strings = param.getMetadata();
        assertEquals(3, strings.getLevel());
        assertEquals("ab", strings.getValue());
        // The repeated string field keeps both entries in the order they were parsed.
        assertEquals(java.util.Arrays.asList("x", "y"), strings.getItemsList());
        assertFalse(strings.hasLimit());
        ConfigMessage4 numbers = param.getConfig();
        assertEquals(5, numbers.getComparisonType());
        assertEquals("1", numbers.getMinComparisonValue());
        // Only the minimum comparison value is present in the number filter; the plain comparison
        // value reads as absent.
        assertFalse(numbers.hasComparisonValue());

        // The fully nested filter survives a second trip through the wire unchanged.
        assertEquals(filter, GeneratedMessageBase.parseFrom(ConfigDetails.getDefaultInstance(), filter.toByteArray()));

        // A property filter that names its property.
        ConfigMessage property = (ConfigMessage) GeneratedMessageBase.parseFrom(
                ConfigMessage.getDefaultInstance(), new byte[] {0x08, 3, 0x12, 1, 'p'});
        assertTrue(property.hasIsStringValue());
        // Here the property name is read through getIsStringValue, and its presence flag is set.
        assertEquals("p", property.getIsStringValue());
    }


    @Test
    public void filterResultListKeepsItsKeyAndValuesThroughTheWire() {
        LongListMessage built = (LongListMessage) LongListMessage.newBuilder().setKey(12)
                .addAllValues(java.util.Arrays.asList(3L, 5L, 1L << 40)).build();
        LongListMessage parsed = (LongListMessage) GeneratedMessageBase.parseFrom(
                LongListMessage.getDefaultInstance(), built.toByteArray());
        // The key given to setKey is read back through getValue.
        assertEquals(12, parsed.getValue());
        assertEquals(3, parsed.getLongCount());
        assertEquals(1L << 40, parsed.getLong(2));
        try {
            // A null element in the list must be refused with a NullPointerException.
            LongListMessage.newBuilder().addAllValues(java.util.Arrays.asList(1L, null));
            // Thrown only if the null was accepted; an AssertionError is not caught by the handler
            // below, so the test fails.
            throw new AssertionError("a null value was taken");
        } catch (NullPointerException expected) {
        }
    }


    @Test
    public void eventConfigTellsASetFalseFromAnUnsetValueAndIsRenamedThroughItsBuilder() {
        byte[] bytes = {0x0A, 2, 'e', 'v', 0x10, 0, 0x20, 10};
        DebugConfig config = (DebugConfig) GeneratedMessageBase.parseFrom(DebugConfig.getDefaultInstance(), bytes);
        // Some flags are written in the bytes and some are absent, and the four getters must tell
        // these cases apart.
        assertTrue(config.isDebugEnabled());
        assertFalse(config.isPersonalized());
        assertFalse(config.isCrashReportingEnabled());
        assertTrue(config.isTrackingEnabled());
        assertEquals(10, config.getEventCount());

        // toBuilder gives a builder holding a copy of the fields, so changing the builder leaves
        // config as parsed.
        DebugConfigBuilder builder = (DebugConfigBuilder) config.toBuilder();
        builder.setUserId("_ev");
        // setUserId on this builder changes the field that getSessionId reads.
        assertEquals("_ev", builder.getSessionId());
        assertEquals("ev", config.getSessionId());
        // Writing and reparsing the changed message keeps the new id and the fields copied from
        // config.
        DebugConfig renamed = (DebugConfig) GeneratedMessageBase.parseFrom(DebugConfig.getDefaultInstance(),
                ((DebugConfig) builder.build()).toByteArray());
        assertEquals("_ev", renamed.getSessionId());
        assertEquals(10, renamed.getEventCount());
        assertTrue(renamed.isDebugEnabled());
    }


    @Test
    public void remoteConfigParsesItsParametersEventConfigsAndPrograms() {
        byte[] bytes = {
            0x18, 99, 0x22, 3, 'c', 'f', 'g',
            0x32, 6, 0x0A, 1, 'k', 0x12, 1, 'v',
            0x3A, 6, 0x0A, 2, '_', 'e', 0x20, 5,
            0x5A, 5, 0x12, 3, 0x2A, 1, 'x',
        };
        ConfigMessage2 config = (ConfigMessage2) GeneratedMessageBase.parseFrom(ConfigMessage2.getDefaultInstance(), bytes);
        assertTrue(config.hasTimestamp());
        assertEquals(99L, config.getTimestamp());
        assertEquals("cfg", config.getName());
        // getParameters gives an untyped list, so each entry is cast to read its two strings.
        StringPairMessage parameter = (StringPairMessage) config.getParameters().get(0);
        assertEquals("k", parameter.getName());
        // The second string of a parameter pair is read through getVersion.
        assertEquals("v", parameter.getVersion());
        assertEquals("_e", config.getEvent(0).getSessionId());
        assertEquals(5, config.getEvent(0).getEventCount());
        assertEquals(1, config.getValuesCount());
        // The single program holds one item, reached through a cast because getValues is untyped
        // as well.
        assertEquals(1, ((ConfigMessage3) config.getValues().get(0)).getItemList().size());

        assertEquals(config, GeneratedMessageBase.parseFrom(ConfigMessage2.getDefaultInstance(), config.toByteArray()));
    }


    @Test
    public void eventWithItsParamsIsBuiltWrittenAndParsedBack() {
        ParamBuilder nested = Param.newBuilder().setName("item_id").setStringValue("sku-1");
        EventBatchBuilder event = ItemListMessage.newBuilder().setTypeName("purchase").setTimestamp(1000L)
                .addValue(Param.newBuilder().setName("value").setDoubleValue(9.5))
                .addValue(Param.newBuilder().setName("items").setNestedParams(java.util.Collections.singletonList(
                        Param.newBuilder().addParam(nested).build())));
        // Replaces the first param, whose value was set as a double, with one whose value is set
        // as an int.
        event.setItemAt(0, Param.newBuilder().setName("value").setIntValue(10L));
        // Inserting at index 1 pushes the "items" param to index 2, giving three params in the
        // order value, tax, items.
        event.insertItem(1, (Param) Param.newBuilder().setName("tax").setIntValue(1L).build());

        ItemListMessage parsed = (ItemListMessage) GeneratedMessageBase.parseFrom(
                ItemListMessage.getDefaultInstance(), ((ItemListMessage) event.build()).toByteArray());
        assertEquals("purchase", parsed.getTypeName());
        assertEquals(1000L, parsed.getTimestamp());
        assertEquals(3, parsed.getItemCount());
        Param value = parsed.getItemAt(0);
        assertTrue(value.hasIntValue());
        // The replaced param carries only its int, so no double from the earlier version survives.
        assertFalse(value.hasDoubleValue());
        assertEquals(10L, value.getIntValue());
        assertEquals("tax", parsed.getItemAt(1).getName());
        Param items = parsed.getItemAt(2);
        // Two levels of nesting: "items" holds a wrapper param whose own nested param holds the
        // string "sku-1".
        assertEquals("sku-1", items.getNestedList().get(0).getNestedList().get(0).getStringValue());
    }

    /**
     * Joins the parts in argument order; this write overload of ByteArrayOutputStream declares no
     * IOException.
     */
    private static byte[] concat(byte[]... parts) {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        for (byte[] part : parts) {
            out.write(part, 0, part.length);
        }
        return out.toByteArray();
    }
}
