/*
 * Declares a checked exception that carries only a message.
 */
package app.ads;

public final class ValidationException extends Exception {

  public ValidationException(String message) {
    super(message);
  }
}
