package app.measurement;

/**
 * The script operators. A program names each in lower case, e.g. "less_than".
 */
public enum Operator {
    ADD,
    SUBTRACT,
    MULTIPLY,
    DIVIDE,
    MODULUS,
    EQUALS,
    NOT_EQUALS,
    IDENTITY_EQUALS,
    IDENTITY_NOT_EQUALS,
    LESS_THAN,
    LESS_THAN_EQUALS,
    GREATER_THAN,
    GREATER_THAN_EQUALS,
    VAR,
    CONST,
    ASSIGN,
    GET,
    DEFINE_FUNCTION,
    APPLY,
    RETURN,
    INVOKE_METHOD
}
