/*
 * Declares an abstract type whose subclasses supply a Throwable through getError.
 */
package app.ads;

public abstract class ErrorHolder {
    public abstract Throwable getError();
}
