/*
 * Defines an IOException that carries an integer error code alongside the usual message and cause.
 * Each of its four constructors mirrors an IOException constructor and also stores the code in a
 * public final field.
 */
package app.ads;

import java.io.IOException;

/**
 * Exception that includes an error code.
 */
public class ErrorCodeException extends IOException {

  public final int errorCode;

  public ErrorCodeException(int errorCode) {
    this.errorCode = errorCode;
  }

  public ErrorCodeException(String message, int errorCode) {
    super(message);
    this.errorCode = errorCode;
  }

  public ErrorCodeException(String message, Throwable cause, int errorCode) {
    super(message, cause);
    this.errorCode = errorCode;
  }

  public ErrorCodeException(Throwable cause, int errorCode) {
    super(cause);
    this.errorCode = errorCode;
  }
}
