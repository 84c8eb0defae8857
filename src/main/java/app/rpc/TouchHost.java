package app.rpc;

/**
 * A request that failed: 0 bind failure, 1 bind timeout, 2 connection lost, 3 response timeout,
 * 4 request not supported by the service.
 */
public final class TouchHost extends Exception {
  public final int errorCode;

  public TouchHost(int errorCode, String message, Throwable cause) {
    super(message, cause);
    this.errorCode = errorCode;
  }
}
