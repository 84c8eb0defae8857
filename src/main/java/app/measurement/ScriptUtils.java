package app.measurement;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

/** Helpers shared by the script objects. */
public final class ScriptUtils {

    /** Calls the object's function property of that name with the (unevaluated) arguments. */
    public static ScriptValue invokeMethod(ScriptObject target, ScriptString method, Scope2 scope, List args) {
        String name = method.asString();
        if (!target.hasProperty(name)) {
            throw new IllegalArgumentException(String.format("Object has no function %s", name));
        }
        ScriptValue property = target.getProperty(name);
        if (!(property instanceof AbstractScriptObject)) {
            throw new IllegalArgumentException(String.format("%s is not a function", name));
        }
        return ((AbstractScriptObject) property).invoke(scope, args);
    }

    /** Iterates the property names, as script strings. */
    public static Iterator keyIterator(Map properties) {
        return new WrappedStringIterator(properties.keySet().iterator());
    }
}
