/*
 * Evaluates the eight comparison operators on ScriptValue operands. call evaluates both argument
 * expressions in the given scope and then dispatches on the operator. Equality goes through
 * looseEquals or ArgumentChecker.isStrictEqual, and each ordering operator is reduced to lessThan
 * or lessThanOrEqual, with the greater-than forms swapping their operands. Objects are first
 * turned into strings through asString; two strings then compare lexically, and any other pair
 * compares as numbers.
 */
package app.measurement;

import java.util.List;

/**
* Set of operators for binary comparison operations. "Loose" operators actually attempt a
* type conversion before comparison, while "Strict" operators do not.
*/

public final class ComparisonOperators extends OperatorBase {

    /**
     * Registers the same eight operators that the switch in call handles; any other operator name
     * reaching call falls to the default branch.
     */
    public ComparisonOperators() {
        operators.add(Operator.EQUALS);
        operators.add(Operator.GREATER_THAN);
        operators.add(Operator.GREATER_THAN_EQUALS);
        operators.add(Operator.IDENTITY_EQUALS);
        operators.add(Operator.IDENTITY_NOT_EQUALS);
        operators.add(Operator.LESS_THAN);
        operators.add(Operator.LESS_THAN_EQUALS);
        operators.add(Operator.NOT_EQUALS);
    }

    /**
     * Returns true only when value1 orders strictly before value2. Objects become strings first,
     * so two JsObjects both become "[object Object]" and the result is false.
     */
    public static boolean lessThan(ScriptValue value1, ScriptValue value2) {
        if (value1 instanceof ScriptObject) {
            value1 = new ScriptString(value1.asString());
        }
        if (value2 instanceof ScriptObject) {
            value2 = new ScriptString(value2.asString());
        }

        // In the case where both are strings, compare them lexically
        if (value1 instanceof ScriptString && value2 instanceof ScriptString) {
            // String.compareTo orders by UTF-16 code units, so "10" < "9" is true because '1'
            // sorts before '9'.
            return value1.asString().compareTo(value2.asString()) < 0;
        }

        // Compare as numbers
        double num1 = value1.asNumber();
        double num2 = value2.asNumber();

        // Any comparison with NaN is false
        if (Double.isNaN(num1) || Double.isNaN(num2)) {
            return false;
        }

        // -0 and +0 are indistinguishable on a comparison, per the standard
        if ((num1 == 0.0 && num2 == 0.0) || (num1 == 0.0 && num2 == 0.0)) {
            return false;
        }

        // NaN and zero pairs have already returned by this point, so Double.compare agrees with a
        // plain < here; without the zero check it would place -0.0 before 0.0.
        if (Double.compare(num1, num2) < 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Computes value1 <= value2 as the negation of value2 < value1, but only when both operands
     * are strings or both give non-NaN numbers; otherwise it returns false, so NaN on either side
     * never satisfies <=. For example, 2 and 3 give !lessThan(3, 2), which is true.
     */
    public static boolean lessThanOrEqual(ScriptValue value1, ScriptValue value2) {
        if (value1 instanceof ScriptObject) {
            value1 = new ScriptString(value1.asString());
        }
        if (value2 instanceof ScriptObject) {
            value2 = new ScriptString(value2.asString());
        }

        // Compare when both are strings or both are numbers
        if ((value1 instanceof ScriptString && value2 instanceof ScriptString)
              || (!Double.isNaN(value1.asNumber().doubleValue()) && !Double.isNaN(value2.asNumber().doubleValue()))) {
            return !lessThan(value2, value1);
        }

        return false;
    }

    /**
     * Same-class operands compare by value, and undefined and null match each other. Mixed kinds
     * are converted and compared again recursively: booleans become numbers first, a string
     * against a number becomes a number, and an object against a string or number becomes its
     * asString text.
     */
    public static boolean looseEquals(ScriptValue value1, ScriptValue value2) {
        if (value1.getClass().equals(value2.getClass())) {
            if (value1 instanceof UndefinedValue || value1 instanceof NullValue) {
                return true;
            } else if (value1 instanceof DoubleValue) {
                // Two numbers are equal only when neither is NaN and their double values match, so
                // NaN never equals NaN.
                return !Double.isNaN(value1.asNumber().doubleValue()) && !Double.isNaN(value2.asNumber().doubleValue())
                          && value1.asNumber().doubleValue() == value2.asNumber().doubleValue();
            } else if (value1 instanceof ScriptString) {
                return value1.asString().equals(value2.asString());
            } else if (value1 instanceof BooleanValue) {
                return value1.asBoolean().equals(value2.asBoolean());
            } else {
                return value1 == value2;
            }
        } else if ((value1 instanceof UndefinedValue || value1 instanceof NullValue)
              && (value2 instanceof UndefinedValue || value2 instanceof NullValue)) {
            return true;
        } else if (value1 instanceof DoubleValue && value2 instanceof ScriptString) {
            return looseEquals(value1, new DoubleValue(value2.asNumber()));
        } else if (value1 instanceof ScriptString && value2 instanceof DoubleValue) {
            return looseEquals(new DoubleValue(value1.asNumber()), value2);
        } else if (value1 instanceof BooleanValue) {
            return looseEquals(new DoubleValue(value1.asNumber()), value2);
        } else if (value2 instanceof BooleanValue) {
            return looseEquals(value1, new DoubleValue(value2.asNumber()));
        } else if ((value1 instanceof ScriptString || value1 instanceof DoubleValue) && value2 instanceof ScriptObject) {
            return looseEquals(value1, new ScriptString(value2.asString()));
        } else if (value1 instanceof ScriptObject && (value2 instanceof ScriptString || value2 instanceof DoubleValue)) {
            return looseEquals(new ScriptString(value1.asString()), value2);
        } else {
            return false;
        }
    }

    @Override
    public final ScriptValue call(String operator, Scope2 context, List args) {
        // Both operands are evaluated, left first, before dispatch, so each operand expression
        // runs exactly once whatever the operator.
        ArgumentChecker.checkArgCount(ArgumentChecker.operatorOf(operator).name(), 2, args);
        ScriptValue left = context.execute((ScriptValue) args.get(0));
        ScriptValue right = context.execute((ScriptValue) args.get(1));
        boolean result;

        switch (ArgumentChecker.operatorOf(operator)) {
            default:
                return super.unsupported(operator);
            case EQUALS:
                result = looseEquals(left, right);
                break;
            case GREATER_THAN:
                // a > b is computed as b < a, and a >= b below it as b <= a.
                result = lessThan(right, left);
                break;
            case GREATER_THAN_EQUALS:
                result = lessThanOrEqual(right, left);
                break;
            case IDENTITY_EQUALS:
                result = ArgumentChecker.isStrictEqual(left, right);
                break;
            case IDENTITY_NOT_EQUALS:
                result = !ArgumentChecker.isStrictEqual(left, right);
                break;
            case LESS_THAN:
                result = lessThan(left, right);
                break;
            case LESS_THAN_EQUALS:
                result = lessThanOrEqual(left, right);
                break;
            case NOT_EQUALS:
                result = !looseEquals(left, right);
                break;
        }

        return result
                ? ScriptValue.TRUE
                : ScriptValue.FALSE;
    }
}
