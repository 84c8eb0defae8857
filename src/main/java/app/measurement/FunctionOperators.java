/*
 * Runs the script's function operators. The constructor adds them to the inherited operators list,
 * and call switches on the operator named. Arguments arrive unevaluated, so each case evaluates
 * only what it needs and passes parameter lists, bodies and argument lists on as expressions.
 */
package app.measurement;

import java.util.List;

/**
 * Functions: ["define_function", name, [parameter names], statement...] defines a FunctionCall in
 * the scope; ["apply", function, [arguments]] calls a function value; ["return", value] ends the
 * function with the value; ["invoke_method", object, method name, [arguments]] calls a method of an
 * object value (an event's getEventName, setParamValue...).
 */
public final class FunctionOperators extends OperatorBase {

    public FunctionOperators() {
        operators.add(Operator.DEFINE_FUNCTION);
        operators.add(Operator.APPLY);
        operators.add(Operator.RETURN);
        operators.add(Operator.INVOKE_METHOD);
    }

    @Override
    public final ScriptValue call(String operator, Scope2 scope, List args) {
        Operator op = ArgumentChecker.operatorOf(operator);
        switch (op) {
            case DEFINE_FUNCTION: {
                // Everything after the name and the parameter list becomes the body. With exactly
                // two arguments, subList(2, 2) gives an empty body.
                if (args.size() < 2) {
                    throw new IllegalArgumentException(String.format(
                            "%s operation requires at least 2 parameters found %d", op.name(), args.size()));
                }
                String name = scope.execute((ScriptValue) args.get(0)).asString();
                List<ScriptValue> params = ((ExpressionList) args.get(1)).values;
                // The function keeps the defining scope and is bound in that scope under its
                // evaluated name, so later code there can call it by name.
                FunctionCall function = new FunctionCall(name, params, args.subList(2, args.size()), scope);
                scope.define(name, function);
                return function;
            }
            case APPLY: {
                ArgumentChecker.checkArgCount(op.name(), 2, args);
                ScriptValue function = scope.execute((ScriptValue) args.get(0));
                // Only an AbstractScriptObject can be invoked. Any other value throws with that
                // value's string form.
                if (!(function instanceof AbstractScriptObject)) {
                    throw new IllegalArgumentException(String.format("%s is not a function", function.asString()));
                }
                return ((AbstractScriptObject) function).invoke(scope, ((ExpressionList) args.get(1)).values);
            }
            case RETURN:
                ArgumentChecker.checkArgCount(op.name(), 1, args);
                // The evaluated value comes back wrapped with the tag "return" rather than as a
                // bare value.
                return new ConnectionManager("return", scope.execute((ScriptValue) args.get(0)));
            case INVOKE_METHOD: {
                ArgumentChecker.checkArgCount(op.name(), 3, args);
                ScriptValue target = scope.execute((ScriptValue) args.get(0));
                String method = scope.execute((ScriptValue) args.get(1)).asString();
                // The target and the method name are evaluated first. The argument expressions
                // then go to the target's evaluate with the caller's scope.
                return target.evaluate(method, scope, ((ExpressionList) args.get(2)).values);
            }
            default:
                return unsupported(operator);
        }
    }
}
