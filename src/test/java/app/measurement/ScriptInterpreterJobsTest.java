/*
 * Tests a small script interpreter. A program is an ExpressionList whose first element names an
 * operation, and the list() helper builds these from plain strings and numbers. Scope2 evaluates
 * them, keeping variables and constants, and returns the last statement's value. "require" loads
 * functions from ApiRegistry factories. Arity and unknown-command errors surface as
 * IllegalArgumentException, and the comparisons cover loose and strict equality.
 */
package app.measurement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class ScriptInterpreterJobsTest {

    /** An instruction or list: strings become script strings, numbers script numbers. */
    private static ExpressionList list(Object... items) {
        List<ScriptValue> values = new ArrayList<>();
        for (Object item : items) {
            // Anything that is neither a ScriptValue nor a String must be a Number; every number
            // becomes a double.
            values.add(item instanceof ScriptValue ? (ScriptValue) item
                    : item instanceof String ? new ScriptString((String) item)
                    : new DoubleValue(((Number) item).doubleValue()));
        }
        return new ExpressionList(values);
    }

    private static ExpressionList get(String name) {
        return list("get", name);
    }

    @Test
    public void scriptInterpreterEvaluatesProgramWithVariablesArithmeticComparisonFunctionCallAndRequire() {
        Scope2 root = new Scope2(null, new EventCache());
        ApiRegistry apis = new ApiRegistry();
        AtomicInteger built = new AtomicInteger();
        // An API whose one function doubles its argument.
        apis.factories.put("math.double", () -> {
            built.incrementAndGet();
            return new FunctionCall("double", Arrays.asList(new ScriptString("x")),
                    Arrays.asList(list("return", list("multiply", get("x"), 2))), root);
        });
        root.setConstant("require", new RequireFunction(apis));

        // Trace: total = 6 * 7 - 2 = 40, mean = (40 + 10) / 2 = 25, label = "total=40", doubled =
        // 21 * 2 = 42, and the last line tests 25 < 100 % 30 = 10, which is false.
        ExpressionList program = list(
                list("var", "price", 6),
                list("const", "count", 7),
                list("var", "total", list("multiply", get("price"), get("count"))),
                list("assign", "total", list("subtract", get("total"), 2)),
                list("define_function", "average", list("a", "b"),
                        list("return", list("divide", list("add", get("a"), get("b")), 2))),
                list("var", "mean", list("apply", get("average"), list(get("total"), 10))),
                list("var", "label", list("add", "total=", get("total"))),
                list("var", "doubled", list("apply", list("apply", get("require"), list("math.double")), list(21))),
                list("apply", list("apply", get("require"), list("math.double")), list(1)),
                list("less_than", get("mean"), list("modulus", 100, 30)));

        ScriptValue last = root.evaluate(program);
        assertEquals(40.0, root.getValue("total").asNumber(), 0.0);
        assertEquals(25.0, root.getValue("mean").asNumber(), 0.0);
        assertEquals("total=40", root.getValue("label").asString());
        assertEquals(42.0, root.getValue("doubled").asNumber(), 0.0);
        // require is called twice for "math.double", but the factory runs once, so the loaded
        // function is reused.
        assertEquals(1, built.get());
        assertSame(ScriptValue.FALSE, last);

        // A constant keeps its value; an unknown variable is an error.
        root.evaluate(list(list("assign", "count", 1)));
        assertEquals(7.0, root.getValue("count").asNumber(), 0.0);
        try {
            root.evaluate(list(get("missing")));
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void scriptInterpreterReportsArgumentCountError() {
        Scope2 root = new Scope2(null, new EventCache());
        try {
            root.evaluate(list(list("less_than", 1)));
            fail();
        } catch (IllegalArgumentException expected) {
            // The message names the operation in capitals with the expected and found counts, e.g.
            // 2 and 1 here.
            assertEquals("LESS_THAN operation requires 2 parameters found 1", expected.getMessage());
        }
        try {
            root.execute(list("no_such_command", 1));
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void comparisonOperatorsLooseAndStrict() {
        Scope2 root = new Scope2(null, new EventCache());
        // Loose equality converts "5" to the number 5; the identity forms below do not convert, so
        // they see two different values.
        assertSame(ScriptValue.TRUE, root.execute(list("equals", "5", 5)));
        assertSame(ScriptValue.FALSE, root.execute(list("identity_equals", "5", 5)));
        assertSame(ScriptValue.TRUE, root.execute(list("identity_not_equals", "5", 5)));
        // null and undefined are loosely equal.
        assertSame(ScriptValue.TRUE, root.execute(list("equals", ScriptValue.NULL, ScriptValue.UNDEFINED)));
        // Two strings are compared by their text, and "apple" comes first.
        assertSame(ScriptValue.TRUE, root.execute(list("less_than", "apple", "banana")));
        assertSame(ScriptValue.TRUE, root.execute(list("greater_than_equals", 3, "3")));
        assertSame(ScriptValue.FALSE, root.execute(list("less_than", "x", 3)));
        // not_equals is false, so TRUE and 1 count as loosely equal.
        assertSame(ScriptValue.FALSE, root.execute(list("not_equals", ScriptValue.TRUE, 1)));
    }
}
