/*
 * Common interface for script runtime values: running named calls in a scope, converting to
 * boolean, number or string, copying and iterating. It also holds shared singletons, such as
 * UNDEFINED and NULL, which EventCallHandler compares against with equals.
 */
package app.measurement;

import java.util.Iterator;
import java.util.List;

public interface ScriptValue {
    public static final ScriptValue UNDEFINED = new UndefinedValue();
    public static final ScriptValue NULL = new NullValue();
    /**
     * CONTINUE, BREAK and RETURN are all ConnectionManager objects, told apart only by the string
     * passed to each.
     */
    public static final ScriptValue CONTINUE = new ConnectionManager("continue");
    public static final ScriptValue BREAK = new ConnectionManager("break");
    public static final ScriptValue RETURN = new ConnectionManager("return");
    public static final ScriptValue TRUE = new BooleanValue(Boolean.TRUE);
    public static final ScriptValue FALSE = new BooleanValue(Boolean.FALSE);
    public static final ScriptValue EMPTY = new ScriptString("");

    ScriptValue evaluate(String name, Scope2 scope, List args);

    Boolean asBoolean();

    Double asNumber();

    String asString();

    ScriptValue copy();

    Iterator newIterator();
}
