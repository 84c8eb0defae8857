/*
 * Exception that carries an integer error code next to an optional message and cause. The code can
 * be read from the public field or from getErrorCode.
 */
package app.ads;

/** An exception carrying an integer error code. */
public class ErrorWithCode extends Exception {
  public final int errorCode;

  /**
   * Message and cause stay null.
   */
  public ErrorWithCode(int errorCode) {
    this.errorCode = errorCode;
  }

  public ErrorWithCode(int errorCode, String message) {
    super(message);
    this.errorCode = errorCode;
  }

  public ErrorWithCode(int errorCode, String message, Throwable cause) {
    super(message, cause);
    this.errorCode = errorCode;
  }

  public final int getErrorCode() {
    return errorCode;
  }
}
