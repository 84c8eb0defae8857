package app.api;

/**
 * A ResultCallback defines a callback interface which is invoked when
 * a Result is available.
 */
public interface ResultCallback<R extends HasStatus> {
  /**
   * Called when the Result is ready.
   */
  void onResult(R result);
}
