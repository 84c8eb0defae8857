/*
 * Callback contract that receives a Throwable to handle.
 */
package analytics;

public interface ExceptionHandler {

    void handle(Throwable exception);
}
