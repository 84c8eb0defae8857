/*
 * Checks the event-editing engine in SessionState using programs built the way remote config sends
 * them. node and field write nested list, string and number nodes as tagged, length-prefixed
 * bytes, and program parses those bytes into a ConfigMessage3. One test runs a program that
 * renames a parameter, clears another and logs a new event. It then checks the edited event, the
 * created event and that the incoming event is unchanged. The other checks that an engine with no
 * program applies nothing, that an undefined name throws, and that a bad program fails to load.
 */
package app.measurement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import app.ads.GeneratedMessageBase;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EventEditingJobsTest {

    /** A program node as remote config sends it: strings, numbers and nested lists. */
    public static byte[] node(Object value) {
        // Writes 0x08 and then a type byte: 0 for a string, 2 for a number, 1 for a list.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (value instanceof String) {
            out.write(0x08);
            out.write(0);
            field(out, 0x2A, ((String) value).getBytes());
        } else if (value instanceof Number) {
            out.write(0x08);
            out.write(2);
            out.write(0x19);
            // A number is always written as the 8 little-endian bytes of its double value,
            // whatever its Java type.
            out.writeBytes(ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN)
                    .putDouble(((Number) value).doubleValue()).array());
        } else {
            out.write(0x08);
            out.write(1);
            // Each list item is encoded recursively and written as its own length-prefixed field.
            for (Object item : (Object[]) value) {
                field(out, 0x22, node(item));
            }
        }
        return out.toByteArray();
    }

    /**
     * Writes the tag, then the length 7 bits at a time, low bits first, with the high bit set on
     * all bytes but the last. For example, 300 is written as 0xAC 0x02.
     */
    public static void field(ByteArrayOutputStream out, int tag, byte[] bytes) {
        out.write(tag);
        int length = bytes.length;
        while (length >= 0x80) {
            out.write((length & 0x7F) | 0x80);
            length >>>= 7;
        }
        out.write(length);
        out.writeBytes(bytes);
    }

    /**
     * Turns its arguments into an array, so nested calls read as list nodes.
     */
    public static Object[] l(Object... items) {
        return items;
    }

    /**
     * Each statement becomes one field tagged 0x12, and the joined bytes are parsed as a
     * ConfigMessage3.
     */
    private static ConfigMessage3 program(Object[]... statements) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (Object[] statement : statements) {
            field(out, 0x12, node(statement));
        }
        return (ConfigMessage3) GeneratedMessageBase.parseFrom(ConfigMessage3.getDefaultInstance(), out.toByteArray());
    }

    /**
     * The expression that reads the variable "ev", reused as the receiver of each method call.
     */
    private static final Object[] EVENT = l("get", "ev");

    @Test
    public void eventEditingProgramFromRemoteConfigRenamesParameterAndCreatesEvent() throws Exception {
        SessionState engine = new SessionState();
        engine.setProgram(program(
                l("var", "session", l("apply", l("get", "require"), l("internal.session"))),
                l("var", "ev", l("invoke_method", l("get", "session"), "getEvent", l())),
                l("invoke_method", EVENT, "setParamValue",
                        l("value", l("invoke_method", EVENT, "getParamValue", l("price")))),
                l("invoke_method", EVENT, "setParamValue",
                        l("price", l("invoke_method", EVENT, "getParamValue", l("absent")))),
                l("invoke_method", l("get", "session"), "logEvent",
                        l("extra_event", l("invoke_method", EVENT, "getParams", l())))));

        Map<String, Object> params = new HashMap<>();
        params.put("price", 5L);
        params.put("currency", "EUR");
        EesEvent event = new EesEvent("purchase", 1000L, params);
        // evaluate returns true once the program has run against the event.
        assertTrue(engine.evaluate(event));

        assertTrue(engine.isEventEdited());
        EesEvent edited = engine.getResult().getEvent();
        assertEquals("purchase", edited.getEventName());
        // "value" takes the price; it reads back as 5.0 although the incoming event held 5L.
        assertEquals(5.0, edited.getParamValue("value"));
        // "price" was set from the missing "absent" parameter, so it reads as null.
        assertNull(edited.getParamValue("price"));
        assertEquals("EUR", edited.getParamValue("currency"));
        // The incoming event is left as it came.
        assertEquals(5L, event.getParamValue("price"));

        assertTrue(engine.hasCreatedEvents());
        assertEquals(1, engine.getResult().getCreatedEvents().size());
        EesEvent created = engine.getResult().getCreatedEvents().get(0);
        assertEquals("extra_event", created.getEventName());
        // The created event takes the incoming event's timestamp and a copy of the edited
        // parameters.
        assertEquals(1000L, created.getTimestamp());
        assertEquals(5.0, created.getParamValue("value"));
    }

    @Test
    public void eventEditingFailuresLeaveEventsUnchanged() throws Exception {
        SessionState engine = new SessionState();
        // Without a program nothing is applied.
        assertFalse(engine.evaluate(new EesEvent("e", 1L, new HashMap<>())));

        // The program refers to a name that was never defined, so evaluate throws
        // EvaluationException.
        engine.setProgram(program(l("var", "x", l("get", "undefined_name"))));
        try {
            engine.evaluate(new EesEvent("e", 1L, new HashMap<>()));
            fail();
        } catch (EvaluationException expected) {
        }

        // A statement that is not an instruction fails to load; the earlier program stays.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        field(out, 0x12, node("just a string"));
        try {
            engine.setProgram((ConfigMessage3) GeneratedMessageBase.parseFrom(
                    ConfigMessage3.getDefaultInstance(), out.toByteArray()));
            fail();
        } catch (ParseFailureException expected) {
        }
        // The one-statement program set above is still loaded.
        assertEquals(1, engine.program.size());
    }
}
