/*
 * Script function "require" that turns an API name into an implementation. It evaluates its single
 * argument in the calling scope, builds the object from the registry's factory on first use and
 * caches object results by name.
 */
package app.measurement;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

public final class RequireFunction extends AbstractScriptObject {
    public final ApiRegistry apiFactories;
    public final Map loadedApis = new HashMap();

    public RequireFunction(ApiRegistry map) {
        super("require");
        apiFactories = map;
    }

    @Override
    public final ScriptValue invoke(Scope2 scope, List list) {
        // Rejects calls with any argument count other than one.
        ArgumentChecker.checkArgCount("require", 1, list);
        // The argument is evaluated before coercion, so an expression producing a name works as
        // well as a literal.
        String invokedApi = scope.execute((ScriptValue)list.get(0)).asString();
        if (loadedApis.containsKey(invokedApi)) {
            return (ScriptValue)loadedApis.get(invokedApi);
        }
        else {
            ApiRegistry apiRegistry = apiFactories;
            ScriptValue scriptValue;
            if (apiRegistry.factories.containsKey(invokedApi)) {
                Callable callable = (Callable) apiRegistry.factories.get(invokedApi);
                try {
                    scriptValue = (ScriptValue) callable.call();
                } catch (Exception e) {
                    // The factory's exception is replaced, not chained, so only the API name
                    // survives in the message.
                    throw new IllegalStateException("Failed to create API implementation: ".concat(String.valueOf(invokedApi)));
                }
            } else {
                // Unknown names yield UNDEFINED rather than an error.
                scriptValue = ScriptValue.UNDEFINED;
            }

            // Only AbstractScriptObject results are cached; UNDEFINED and other values are rebuilt
            // on each call.
            if (scriptValue instanceof AbstractScriptObject) {
                loadedApis.put(invokedApi, (AbstractScriptObject) scriptValue);
            }

            return scriptValue;
        }
    }
}
