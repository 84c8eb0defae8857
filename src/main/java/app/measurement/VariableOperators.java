/*
 * Runs the four variable operators against a Scope2, each call evaluating its name argument and
 * then reading, defining, fixing as a constant or assigning. The constructor registers the
 * operators this class answers, and call checks the argument count before evaluating anything.
 */
package app.measurement;

import java.util.List;

/**
 * Variables: ["var", name, value], ["const", name, value], ["assign", name, value] and
 * ["get", name].
 */
public final class VariableOperators extends OperatorBase {

    public VariableOperators() {
        operators.add(Operator.VAR);
        operators.add(Operator.CONST);
        operators.add(Operator.ASSIGN);
        operators.add(Operator.GET);
    }

    @Override
    public final ScriptValue call(String operator, Scope2 scope, List args) {
        Operator op = ArgumentChecker.operatorOf(operator);
        // GET takes [name], while VAR, CONST and ASSIGN take [name, value], so a missing value
        // fails before any argument is evaluated.
        ArgumentChecker.checkArgCount(op.name(), op == Operator.GET ? 1 : 2, args);
        // The name is itself an expression, evaluated and converted with asString, so a name
        // argument that evaluates to "x" refers to variable x.
        String name = scope.execute((ScriptValue) args.get(0)).asString();
        switch (op) {
            case GET:
                return scope.getValue(name);
            case VAR:
                scope.define(name, scope.execute((ScriptValue) args.get(1)));
                return ScriptValue.UNDEFINED;
            case CONST:
                scope.setConstant(name, scope.execute((ScriptValue) args.get(1)));
                return ScriptValue.UNDEFINED;
            case ASSIGN:
                // ASSIGN only changes a name that already exists, and this check runs before the
                // value expression is evaluated, so an undefined name throws without running it.
                if (!scope.has(name)) {
                    throw new IllegalArgumentException(String.format("%s is not defined", name));
                }
                ScriptValue value = scope.execute((ScriptValue) args.get(1));
                scope.assign(name, value);
                // VAR and CONST yield UNDEFINED, but assignment yields the assigned value, so it
                // can be nested inside another expression.
                return value;
            default:
                return unsupported(operator);
        }
    }
}
