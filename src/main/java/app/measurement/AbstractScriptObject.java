/*
 * Represents a named script object whose properties live in a per-instance HashMap, read and
 * written through getProperty, setProperty, hasProperty and a key iterator. Calls through evaluate
 * answer "toString" with the name and pass every other method name to ScriptUtils.invokeMethod,
 * along with the scope and argument list. Equality and hashCode depend only on the name.
 * Conversions are fixed: the object is truthy, its number is NaN and its string is the name.
 */
package app.measurement;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public abstract class AbstractScriptObject implements ScriptValue, ScriptObject {
    public final String name;
    public final Map properties;

    @Override
    public final ScriptValue evaluate(String str, Scope2 nextContext, List list) {
        if ("toString".equals(str)) {
            return new ScriptString(this.name);
        }
        return ScriptUtils.invokeMethod(this, new ScriptString(str), nextContext, list);
    }

    @Override
    public final boolean hasProperty(String str) {
        return this.properties.containsKey(str);
    }

    @Override
    public final String asString() {
        return this.name;
    }

    public abstract ScriptValue invoke(Scope2 nextContext, List list);

    @Override
    public final Boolean asBoolean() {
        return Boolean.TRUE;
    }

    @Override
    public ScriptValue copy() {
        // Returns the same instance, so a copy shares its property map with the original.
        return this;
    }

    @Override
    public final void setProperty(String str, ScriptValue obj) {
        // Passing null removes the key, so a later getProperty yields UNDEFINED rather than null.
        if (obj == null) {
            this.properties.remove(str);
        } else {
            this.properties.put(str, obj);
        }
    }

    public AbstractScriptObject(String name2) {
        this.properties = new HashMap();
        this.name = name2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AbstractScriptObject)) {
            return false;
        }
        AbstractScriptObject scriptObject = (AbstractScriptObject) obj;
        String str = this.name;
        // Objects with a null name are unequal to everything except themselves, and they hash to
        // 0.
        if (str != null) {
            return str.equals(scriptObject.name);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        String str = this.name;
        if (str != null) {
            return str.hashCode();
        }
        return 0;
    }

    @Override
    public final Double asNumber() {
        return Double.valueOf(Double.NaN);
    }

    @Override
    public final ScriptValue getProperty(String str) {
        return this.properties.containsKey(str) ? (ScriptValue) this.properties.get(str) : ScriptValue.UNDEFINED;
    }

    @Override
    public final Iterator newIterator() {
        return ScriptUtils.keyIterator(this.properties);
    }

    public final String getName() {
        return this.name;
    }
}
