// Stand-in for the UI engine's method call (the engine is not served by any registry):
// the method name and its named arguments.
package fay$;

import java.util.Map;

public final class C_2 {
    /** The method name. */
    public final String XJC2;
    private final Map<String, ?> arguments;

    public C_2(String method, Map<String, ?> arguments) {
        this.XJC2 = method;
        this.arguments = arguments;
    }

    /** The argument named {@code key}, or null. */
    @SuppressWarnings("unchecked")
    public <T> T XJC2(String key) {
        return arguments == null ? null : (T) arguments.get(key);
    }
}
