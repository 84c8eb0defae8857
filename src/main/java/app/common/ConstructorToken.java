package app.common;

/**
 * Marks constructors meant for their own class's factories; callers pass null.
 */
public final class ConstructorToken {
    private ConstructorToken() {
    }
}
