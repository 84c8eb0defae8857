package app.measurement;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The logger an event-editing program requires ("internal.logger"): debug, error, info, verbose
 * and warn each take a message and up to three values, and hand them to the sink at priorities 1
 * to 5 in that order.
 */
public final class ConfigResult extends JsObject {
    public static final List<String> LEVELS = Arrays.asList("debug", "error", "info", "verbose", "warn");
    public final LogEventSink sink;

    public ConfigResult(LogEventSink sink) {
        this.sink = sink;
    }

    @Override
    public final ScriptValue evaluate(String method, Scope2 scope, List args) {
        int level = LEVELS.indexOf(method);
        if (level < 0) {
            return super.evaluate(method, scope, args);
        }
        if (args.isEmpty() || args.size() > 4) {
            throw new IllegalArgumentException(method + " requires 1 to 4 parameters found " + args.size());
        }
        String message = scope.execute((ScriptValue) args.get(0)).asString();
        List<Object> values = new ArrayList<>();
        for (Object arg : args.subList(1, args.size())) {
            values.add(ArgumentChecker.toNativeValue(scope.execute((ScriptValue) arg)));
        }
        sink.log(level + 1, message, values, false, false);
        return ScriptValue.UNDEFINED;
    }
}
