/*
 * Holds a failure task and its cause; onValue casts the value it receives to TaskListener, so any
 * other type throws ClassCastException.
 */
package app.ads;

public final class FailureListener implements ValueCallback3 {
  public final FailureTask task;
  public final Exception cause;

  public FailureListener(FailureTask task, Exception cause) {
    this.task = task;
    this.cause = cause;
  }

  @Override
  public final void onValue(Object value) {
    TaskListener listener = (TaskListener) value;
  }
}
