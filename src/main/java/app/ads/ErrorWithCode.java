package app.ads;

/** An exception carrying an integer error code. */
public class ErrorWithCode extends Exception {
  public final int errorCode;

  public ErrorWithCode(int errorCode) {
    this.errorCode = errorCode;
  }

  public ErrorWithCode(int errorCode, String message) {
    super(message);
    this.errorCode = errorCode;
  }

  public ErrorWithCode(int errorCode, String message, Throwable cause) {
    super(message, cause);
    // The given code is not used; this constructor always reports code 1.
    this.errorCode = 1;
  }

  public final int getErrorCode() {
    return errorCode;
  }
}
