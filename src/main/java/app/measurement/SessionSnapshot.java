package app.measurement;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * The event-editing session as a program sees it ("internal.session"): getEvent() gives the event
 * being evaluated, logEvent(name[, params]) creates an extra event at its time. For the engine's
 * caller it answers the edited event and the created events.
 */
public final class SessionSnapshot extends JsObject {
    public final EventBridge data;

    public SessionSnapshot(EventBridge data) {
        this.data = data;
    }

    public final EesEvent getEvent() {
        return data.getEvent();
    }

    public final List<EesEvent> getCreatedEvents() {
        return data.getCreatedEvents();
    }

    @Override
    public final ScriptValue evaluate(String method, Scope2 scope, List args) {
        if ("getEvent".equals(method)) {
            ArgumentChecker.checkArgCount(method, 0, args);
            return new EventCallHandler(data);
        }
        if (!"logEvent".equals(method)) {
            return super.evaluate(method, scope, args);
        }
        if (args.isEmpty() || args.size() > 2) {
            throw new IllegalArgumentException("logEvent requires 1 or 2 parameters found " + args.size());
        }
        ScriptValue name = scope.execute((ScriptValue) args.get(0));
        if (ScriptValue.UNDEFINED.equals(name) || ScriptValue.NULL.equals(name)) {
            throw new IllegalArgumentException("Illegal event name");
        }
        Map<String, Object> params = Collections.emptyMap();
        if (args.size() == 2) {
            Object value = ArgumentChecker.toNativeValue(scope.execute((ScriptValue) args.get(1)));
            if (!(value instanceof Map)) {
                throw new IllegalArgumentException("Event parameters must be an object");
            }
            params = (Map<String, Object>) value;
        }
        data.getCreatedEvents().add(new EesEvent(name.asString(), data.getEvent().getTimestamp(), params));
        return ScriptValue.UNDEFINED;
    }
}
