/*
 * Lexical scope chain for the script interpreter. Each scope keeps its own symbol map plus a set
 * of names locked as constants, and lookups and assignments walk up through parent scopes.
 * Evaluation is delegated to the EventCache resolver, which children share with their parent.
 */
package app.measurement;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class Scope2 {
    public final Map constants;
    public final Scope2 parent;
    public final Map symbols;
    public final EventCache resolver;

    public Scope2(Scope2 parent, EventCache resolver) {
        Map symbols = new HashMap();
        this.symbols = symbols;
        Map constants = new HashMap();
        this.constants = constants;
        this.parent = parent;
        this.resolver = resolver;
    }

    /**
     * Searches this scope, then each ancestor in turn; the nearest binding wins, and a name found
     * nowhere throws "x is not defined".
     */
    public final ScriptValue getValue(String variableName) {
        if (symbols.containsKey(variableName)) {
            return (ScriptValue)symbols.get(variableName);
        }
        else {
            Scope2 parent = this.parent;
            if (parent == null) {
                throw new IllegalArgumentException(String.format("%s is not defined", new Object[]{ variableName }));
            }
            else {
                return parent.getValue(variableName);
            }
        }
    }

    public final boolean has(String variable) {
        if (symbols.containsKey(variable)) {
            return true;
        }
        else {
            Scope2 parent = this.parent;
            return parent != null && parent.has(variable);
        }
    }

    public final Scope2 createChild() {
        // The child shares this scope's resolver, so evaluation behaves the same at every depth.
        return new Scope2(this, resolver);
    }

    /**
     * A name that is not local but exists in an ancestor is updated where it lives; otherwise it
     * binds locally. Writes to constants are silently ignored, and a null value unbinds the name.
     */
    public final void assign(String variableName, ScriptValue value) {
        if (!symbols.containsKey(variableName) && parent != null && parent.has(variableName)) {
            parent.assign(variableName, value);
        }
        else if (!constants.containsKey(variableName)) {
            if (value == null) {
                symbols.remove(variableName);
            }
            else {
                symbols.put(variableName, value);
            }
        }
    }

    /**
     * Runs the expressions in index order and returns the last result, or UNDEFINED for an empty
     * list; a ConnectionManager result stops the loop early and is returned.
     */
    public final ScriptValue evaluate(ExpressionList expressionList) {
        ScriptValue scriptValue = ScriptValue.UNDEFINED;
        Iterator it = expressionList.indices();
        while (it.hasNext()) {
            Integer idx = (Integer)it.next();
            scriptValue = resolver.apply(this, expressionList.get(idx.intValue()));
            if (scriptValue instanceof ConnectionManager) {
                break;
            }
        }
        return scriptValue;
    }

    /**
     * define must run before marking the name constant, since define skips constants; calling this
     * again on an existing constant leaves its value unchanged.
     */
    public final void setConstant(String identifier, ScriptValue value) {
        define(identifier, value);
        constants.put(identifier, Boolean.TRUE);
    }

    /**
     * Binds only in this scope, even when an ancestor has the same name, so it can shadow outer
     * bindings.
     */
    public final void define(String variableName, ScriptValue value) {
        if (!constants.containsKey(variableName)) {
            if (value == null) {
                symbols.remove(variableName);
            }
            else {
                symbols.put(variableName, value);
            }
        }
    }

    public final ScriptValue execute(ScriptValue value) {
        return resolver.apply(this, value);
    }
}
