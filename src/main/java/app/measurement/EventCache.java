package app.measurement;

import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * The evaluator. An instruction is an ExpressionList whose first element names an operator (see
 * Operator) and whose other elements are its arguments; it goes to the operator set that handles
 * that operator. Any other value stands for itself.
 */
public final class EventCache {
    public final Map<Operator, OperatorBase> handlers = new EnumMap<>(Operator.class);

    /** An evaluator with the interpreter's operator sets. */
    public EventCache() {
        this(new VariableOperators(), new ArithmeticOperators(), new ComparisonOperators(), new FunctionOperators());
    }

    public EventCache(OperatorBase... operatorSets) {
        for (OperatorBase operatorSet : operatorSets) {
            for (Operator operator : operatorSet.operators) {
                handlers.put(operator, operatorSet);
            }
        }
    }

    public final ScriptValue apply(Scope2 scope, ScriptValue value) {
        if (!(value instanceof ExpressionList)) {
            return value;
        }
        List<ScriptValue> instruction = ((ExpressionList) value).values;
        if (instruction.isEmpty()) {
            throw new IllegalArgumentException("Empty instruction");
        }
        String name = instruction.get(0).asString();
        OperatorBase handler = handlers.get(ArgumentChecker.operatorOf(name));
        if (handler == null) {
            throw new IllegalArgumentException(String.format("Command not supported: %s", name));
        }
        return handler.call(name, scope, instruction.subList(1, instruction.size()));
    }
}
