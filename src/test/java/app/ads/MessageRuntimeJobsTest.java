/*
 * Checks the message runtime end to end: builders make messages, toByteArray and toByteString
 * write the wire format, and the parseFrom overloads read it back from arrays, slices, streams and
 * ByteStrings. Round trips must give equal messages, equal hash codes and identical bytes, and bad
 * input must raise InvalidProtocolBufferException. Unknown fields, and enum numbers a message does
 * not know, must survive a parse and rewrite. The ByteString checks compare flat and rope forms
 * and test UTF-8 validation, including a character split across a rope's two halves.
 */
package app.ads;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The message runtime: building, writing and parsing messages, and the byte strings they hold. */
@RunWith(RobolectricTestRunner.class)
public class MessageRuntimeJobsTest {
    /**
     * Fills a string, a repeated field with two entries, a nested message and two numbers, so a
     * round trip covers several wire types. The builder comes from the caller so it can keep using
     * it after the build.
     */
    private static RequestMessage sampleRequest(RequestMessageBuilder builder) {
        ConfigBuilder8 header = new ConfigBuilder8();
        header.setPayload(ByteString.copyFromUtf8("header-bytes"));
        builder.setPageName("https://example.test/page");
        builder.addTag("malware");
        builder.addTag("phishing");
        builder.setHeader((Header) header.buildChecked());
        builder.setIndex(3);
        builder.setVersion(7);
        return (RequestMessage) builder.buildChecked();
    }

    @Test
    public void messageJob_builtWrittenAndParsedBackEqual() {
        RequestMessageBuilder builder = RequestMessage.newBuilder26();
        RequestMessage message = sampleRequest(builder);

        byte[] bytes = message.toByteArray();
        // parseFrom takes the default instance to know which message type to build.
        RequestMessage parsed = (RequestMessage) GeneratedMessageBase.parseFrom(RequestMessage.getDefaultInstance(), bytes);

        assertEquals(message, parsed);
        // Equal messages must hash the same.
        assertEquals(message.hashCode(), parsed.hashCode());
        assertEquals("https://example.test/page", parsed.getPageName());
        assertEquals(2, parsed.getTagsCount());
        // The size computed without writing must match what was written.
        assertEquals(bytes.length, message.getSerializedSize());
        // Rewriting the parsed message must give the same bytes, so field order and encoding are
        // deterministic.
        assertArrayEquals(bytes, parsed.toByteArray());

        // A setter after build copies first: the built message keeps its value.
        builder.setPageName("https://example.test/other");
        // The message built earlier keeps its value, and a new build carries the new one, so the
        // two differ.
        assertEquals("https://example.test/page", message.getPageName());
        assertNotEquals(message, builder.buildChecked());
    }

    @Test
    public void messageJob_parsesFromStreamAndByteString() {
        RequestMessage message = sampleRequest(RequestMessage.newBuilder26());
        ByteString bytes = message.toByteString();

        assertEquals(message, GeneratedMessageBase.parseFrom(RequestMessage.getDefaultInstance(), bytes));
        // The ByteString and InputStream paths must give the same message.
        assertEquals(message, GeneratedMessageBase.parseFrom(RequestMessage.getDefaultInstance(),
                new java.io.ByteArrayInputStream(bytes.toByteArray()), ExtensionRegistryLite.getEmptyRegistry()));
    }

    @Test
    public void messageJob_parsesASliceOfALargerArray() {
        RequestMessage message = sampleRequest(RequestMessage.newBuilder26());
        byte[] bytes = message.toByteArray();
        // Three bytes before the message and two zero bytes after it.
        byte[] framed = new byte[bytes.length + 5];
        framed[0] = 0x08;
        framed[1] = 0x01;
        // 0x7F is field 15 with wire type 7, and a zero tag is not valid, so reading any byte
        // outside the slice would make the parse fail or differ.
        framed[2] = 0x7F;
        System.arraycopy(bytes, 0, framed, 3, bytes.length);
        ExtensionRegistryLite registry = ExtensionRegistryLite.getEmptyRegistry();

        assertEquals(message, GeneratedMessageBase.parseFrom(RequestMessage.getDefaultInstance(), framed, 3, bytes.length, registry));
        RequestMessageBuilder builder = RequestMessage.newBuilder26();
        // Merging the slice into an empty builder must give the same message as parseFrom.
        builder.mergeFromBytes(framed, 3, bytes.length, registry);
        assertEquals(message, builder.buildChecked());
    }

    @Test
    public void messageJob_numbersGivenToBuildersAreWrittenAndParsedBack() {
        Header header = (Header) new ConfigBuilder8().setCount(2).buildChecked();
        assertEquals(2, ((Header) GeneratedMessageBase.parseFrom(Header.getDefaultInstance(), header.toByteArray())).getCount());

        SettingsMessage2 settings = (SettingsMessage2) SettingsMessage2.newBuilder5().setVersion(4).buildChecked();
        assertEquals(4, SettingsMessage2.parseFrom(settings.toByteString(), ExtensionRegistryLite.getEmptyRegistry()).getVersion());

        ProtoMessage types = (ProtoMessage) ProtoMessage.builder().setPriority(6).setSeverity(3).buildChecked();
        ProtoMessage parsedTypes = (ProtoMessage) GeneratedMessageBase.parseFrom(ProtoMessage.getDefaultInstance(), types.toByteArray());
        // The values given to setPriority and setSeverity come back through getPrimaryType and
        // getSecondaryType.
        assertEquals(6, parsedTypes.getPrimaryType());
        assertEquals(3, parsedTypes.getSecondaryType());
        // Primary type 3 is wire number 1.
        ProtoMessage typeThree = (ProtoMessage) ProtoMessage.builder().setPriority(3).buildChecked();
        // 0x08 is the tag for field 1 as a varint, followed by wire number 1; parsing maps it back
        // to 3.
        assertArrayEquals(new byte[] {0x08, 0x01}, typeThree.toByteArray());
        assertEquals(3, ((ProtoMessage) GeneratedMessageBase.parseFrom(ProtoMessage.getDefaultInstance(), typeThree.toByteArray())).getPrimaryType());

        // Field 9 (mode), a varint.
        assertArrayEquals(new byte[] {0x48, 0x05}, ((Request7) new RequestBuilder7().setMode(5).buildChecked()).toByteArray());
        // Field 2 (flags) of the settings and field 1 (format) of the signals, varints.
        assertArrayEquals(new byte[] {0x10, 0x03}, ((ProtoSettings2) new SettingsBuilder().setFlags(3).buildChecked()).toByteArray());
        // A tag is the field number shifted left three bits, plus wire type 0: field 1 gives 0x08,
        // field 9 above gives 0x48 and field 2 gives 0x10; values below 128 take one varint byte.
        assertArrayEquals(new byte[] {0x08, 0x02}, ((SignalsMessage) new SignalsBuilder2().setFormat(2).buildChecked()).toByteArray());
    }

    @Test
    public void truncatedOrMalformedInput_raisesInvalidProtocolBufferException() {
        byte[] bytes = sampleRequest(RequestMessage.newBuilder26()).toByteArray();
        // Dropping the last byte cuts the final field short.
        byte[] truncated = Arrays.copyOf(bytes, bytes.length - 1);
        RequestMessage defaults = RequestMessage.getDefaultInstance();

        assertThrows(InvalidProtocolBufferException.class, () -> GeneratedMessageBase.parseFrom(defaults, truncated));
        // Field 1 with wire type 7, which does not exist.
        assertThrows(InvalidProtocolBufferException.class, () -> GeneratedMessageBase.parseFrom(defaults, new byte[] {0x0F, 0x01}));
        // A varint that never ends within ten bytes.
        byte[] longVarint = new byte[12];
        // Tag 0x08 (field 1, varint), then eleven bytes each with the continuation bit set, more
        // than the ten a 64-bit varint may use.
        longVarint[0] = 0x08;
        Arrays.fill(longVarint, 1, 12, (byte) 0xFF);
        assertThrows(InvalidProtocolBufferException.class, () -> GeneratedMessageBase.parseFrom(defaults, longVarint));
        // A length that runs past the end.
        assertThrows(InvalidProtocolBufferException.class, () -> GeneratedMessageBase.parseFrom(defaults, new byte[] {0x12, 0x05, 'a'}));
        // A string field holding malformed UTF-8.
        assertThrows(InvalidProtocolBufferException.class,
                () -> GeneratedMessageBase.parseFrom(defaults, new byte[] {0x12, 0x02, (byte) 0xC3, 0x28}));
        // The same truncated bytes must fail the same way through the ByteString overload.
        assertThrows(InvalidProtocolBufferException.class, () -> GeneratedMessageBase.parseFrom(defaults,
                ByteString.copyFrom(truncated), ExtensionRegistryLite.getEmptyRegistry()));
    }

    @Test
    public void unknownFieldsAndEnumNumbers_keptOnRoundTrip() throws Exception {
        EventBuilder builder = PlaybackStats.newBuilder25();
        builder.setTimestamp(1234L);
        builder.setOffset(99L);
        byte[] known = ((PlaybackStats) builder.buildChecked()).toByteArray();
        ByteArrayOutputStream extra = new ByteArrayOutputStream();
        extra.write(known);
        // Field 10 (state) with number 5, which its verifier does not know, and field 99 with 150.
        extra.write(new byte[] {0x50, 0x05, (byte) 0x98, 0x06, (byte) 0x96, 0x01});
        // 0x50 is field 10 as a varint; 0x98 0x06 is the two-byte tag 24 + 6 * 128 = 792, that is
        // field 99 as a varint, and 0x96 0x01 is 22 + 128 = 150.
        byte[] withUnknown = extra.toByteArray();

        PlaybackStats parsed = PlaybackStats.parseFrom(withUnknown);

        // getStartTime and getTotalBytes read back what setTimestamp and setOffset stored.
        assertEquals(1234L, parsed.getStartTime());
        assertEquals(99L, parsed.getTotalBytes());
        // The unknown number 5 reads as UNSPECIFIED but is still kept, as the byte comparison next
        // shows.
        assertEquals(PlayerState.UNSPECIFIED, parsed.getState());
        assertArrayEquals(withUnknown, parsed.toByteArray());
        // The kept unknown fields count toward equality, so parsing the known bytes alone gives a
        // different message.
        assertNotEquals(PlaybackStats.parseFrom(known), parsed);
    }

    @Test
    public void byteString_flatAndRopeFormsAgree() {
        // 200 and 110 characters, all ASCII, so byte offsets equal character offsets.
        String left = repeat("left-part ", 20);
        String right = repeat("right-part ", 10);
        ByteString flat = ByteString.copyFromUtf8(left + right);
        // Joining these two halves gives a rope, not a flat copy, as asserted next.
        ByteString rope = ByteString.copyFromUtf8(left).concat(ByteString.copyFromUtf8(right));

        assertTrue(rope instanceof RopeByteString);
        assertTrue(flat instanceof LiteralByteString);
        // Equality and hash code must depend on content only, checked in both directions.
        assertEquals(flat, rope);
        assertEquals(rope, flat);
        assertEquals(flat.hashCode(), rope.hashCode());
        assertEquals(left + right, rope.toStringUtf8());
        // 195 to 207 spans the join: the last five bytes of left, "part ", and the first seven of
        // right, "right-p".
        int start = left.length() - 5;
        int end = left.length() + 7;
        assertEquals(flat.substring(start, end), rope.substring(start, end));
        assertEquals("part right-p", rope.substring(start, end).toStringUtf8());
        // Same length but different content, so equality must compare bytes, not just size.
        assertNotEquals(rope, ByteString.copyFromUtf8(left + right.toUpperCase()));
        assertArrayEquals((left + right).getBytes(StandardCharsets.UTF_8), rope.toByteArray());
    }

    @Test
    public void utf8Validation_rejectsMalformedSequences() {
        // Holds two-, three- and four-byte sequences, the last from a surrogate pair.
        byte[] text = "h\u00e9llo \u20ac \ud834\udd1e".getBytes(StandardCharsets.UTF_8);
        assertTrue(ByteString.copyFrom(text).isValidUtf8());
        // 0x28 is not a continuation byte.
        assertFalse(ByteString.copyFrom(new byte[] {(byte) 0xC3, 0x28}).isValidUtf8());
        // An overlong two-byte form of 0.
        assertFalse(ByteString.copyFrom(new byte[] {(byte) 0xC0, (byte) 0x80}).isValidUtf8());
        // This three-byte form would encode a UTF-16 surrogate, which UTF-8 does not allow.
        assertFalse(ByteString.copyFrom(new byte[] {(byte) 0xED, (byte) 0xA0, (byte) 0x80}).isValidUtf8());
        // A three-byte sequence cut off after two bytes.
        assertFalse(ByteString.copyFrom(new byte[] {(byte) 0xE2, (byte) 0x82}).isValidUtf8());

        // A rope split inside a character carries the check over the split.
        String long1 = repeat("a", 200) + "\u20ac";
        // The euro sign takes bytes 200 to 202.
        byte[] bytes = (long1 + repeat("b", 50)).getBytes(StandardCharsets.UTF_8);
        // Splitting at 201 leaves 0xE2 ending the left part and its two continuation bytes
        // starting the right, so each half alone is invalid.
        ByteString split = ByteString.copyFrom(bytes, 0, 201).concat(ByteString.copyFrom(bytes, 201, bytes.length - 201));
        assertTrue(split instanceof RopeByteString);
        assertTrue(split.isValidUtf8());
        // Here the lead byte is followed by 'A', so the character never completes.
        ByteString broken = ByteString.copyFrom(bytes, 0, 201).concat(ByteString.copyFrom(new byte[] {0x41, 0x41}));
        assertFalse(broken.isValidUtf8());
    }

    private static String repeat(String text, int count) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < count; i++) {
            out.append(text);
        }
        return out.toString();
    }
}
