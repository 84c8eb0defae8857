package app.measurement;

import java.util.ArrayList;
import java.util.List;

/**
 * A set of operators that the evaluator hands the instructions naming them.
 */
public abstract class OperatorBase {
    public final List<Operator> operators = new ArrayList<>();

    /** Runs the operator on its arguments, which are still unevaluated. */
    public abstract ScriptValue call(String operator, Scope2 scope, List args);

    public final ScriptValue unsupported(String operator) {
        throw new IllegalArgumentException(String.format("Command not supported: %s", operator));
    }
}
