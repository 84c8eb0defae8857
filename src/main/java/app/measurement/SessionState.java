package app.measurement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The event-editing engine of one app: runs the app's program from remote config on each event.
 * A program requires its APIs by name: the functions put here (remote config, app metadata,
 * logger) and "internal.session", the event being evaluated.
 */
public final class SessionState {
    public final ApiRegistry apis = new ApiRegistry();
    public final Scope2 root = new Scope2(null, new EventCache());
    public List<ScriptValue> program = Collections.emptyList();
    /** The event as it came in, and the session of the last evaluation. */
    public EesEvent original;
    public EventBridge sessionData;

    public SessionState() {
        root.setConstant("require", new RequireFunction(apis));
        apis.factories.put("internal.session", new ScreenStateCallable(this));
    }

    public final void put(String name, Callable api) {
        apis.factories.put(name, api);
    }

    /** Reads the program's instructions; the engine keeps its earlier program when this fails. */
    public final void setProgram(ConfigMessage3 env) throws ParseFailureException {
        List<ScriptValue> instructions = new ArrayList<>();
        for (Object item : env.getItemList()) {
            ScriptValue instruction = toScriptValue((TrackedSession) item);
            if (!(instruction instanceof ExpressionList)) {
                throw new ParseFailureException("A program statement is not an instruction");
            }
            instructions.add(instruction);
        }
        program = instructions;
    }

    /** Value type 1 is a string, 2 a list, 3 a number, 4 a boolean. */
    public static ScriptValue toScriptValue(TrackedSession node) throws ParseFailureException {
        switch (node.getValueTypeNumber()) {
            case 1:
                return new ScriptString(node.getName());
            case 2:
                List<ScriptValue> values = new ArrayList<>();
                for (Object item : node.getItemsList()) {
                    values.add(toScriptValue((TrackedSession) item));
                }
                return new ExpressionList(values);
            case 3:
                return new DoubleValue(node.getRatio());
            case 4:
                return node.isEnabled() ? ScriptValue.TRUE : ScriptValue.FALSE;
            default:
                throw new ParseFailureException("Unknown value type " + node.getValueTypeNumber());
        }
    }

    /**
     * Runs the program on a copy of the event, in a scope of its own. False when there is no
     * program, so the event goes on unchanged.
     */
    public final boolean evaluate(EesEvent event) throws EvaluationException {
        if (program.isEmpty()) {
            return false;
        }
        original = event;
        sessionData = new EventBridge(new EesEvent(event.getEventName(), event.getTimestamp(), event.getParams()));
        try {
            root.createChild().evaluate(new ExpressionList(program));
        } catch (RuntimeException e) {
            throw new EvaluationException(e);
        }
        return true;
    }

    public final SessionSnapshot getResult() {
        return (SessionSnapshot) new ScreenStateCallable(this).call();
    }

    public final boolean isEventEdited() {
        EesEvent edited = sessionData.getEvent();
        return !edited.getEventName().equals(original.getEventName())
                || !edited.getParams().equals(original.getParams());
    }

    public final boolean hasCreatedEvents() {
        return !sessionData.getCreatedEvents().isEmpty();
    }
}
