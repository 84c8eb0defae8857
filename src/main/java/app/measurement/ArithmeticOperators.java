/*
 * Evaluates the five arithmetic operators for the script engine. call resolves the command name,
 * requires exactly two arguments, evaluates them in the given scope and works on their values as
 * doubles.
 */
package app.measurement;

import java.util.List;

/**
 * Arithmetic on two operands: add, subtract, multiply, divide and modulus. "add" joins the
 * strings when either operand is a string, as the script language does.
 */
public final class ArithmeticOperators extends OperatorBase {

    /**
     * Registers the operators this class answers for in the inherited operators collection.
     */
    public ArithmeticOperators() {
        operators.add(Operator.ADD);
        operators.add(Operator.SUBTRACT);
        operators.add(Operator.MULTIPLY);
        operators.add(Operator.DIVIDE);
        operators.add(Operator.MODULUS);
    }

    @Override
    public final ScriptValue call(String operator, Scope2 scope, List args) {
        Operator op = ArgumentChecker.operatorOf(operator);
        ArgumentChecker.checkArgCount(op.name(), 2, args);
        ScriptValue left = scope.execute((ScriptValue) args.get(0));
        ScriptValue right = scope.execute((ScriptValue) args.get(1));
        // Both operands are converted to numbers before the switch, even for an add that turns out
        // to join strings.
        double a = left.asNumber();
        double b = right.asNumber();
        switch (op) {
            case ADD:
                // A ScriptString "a" with any right operand gives "a" followed by that operand's
                // string form.
                if (left instanceof ScriptString || right instanceof ScriptString) {
                    return new ScriptString(left.asString() + right.asString());
                }
                return new DoubleValue(a + b);
            case SUBTRACT:
                return new DoubleValue(a - b);
            case MULTIPLY:
                return new DoubleValue(a * b);
            case DIVIDE:
                // This is double arithmetic, so dividing by 0 gives an infinity or NaN instead of
                // throwing.
                return new DoubleValue(a / b);
            case MODULUS:
                return new DoubleValue(a % b);
            default:
                // Reached for a valid Operator constant that is not one of the five.
                return unsupported(operator);
        }
    }
}
