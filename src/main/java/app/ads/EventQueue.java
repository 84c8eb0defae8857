/*
 * Contract for submitting queued requests and removing ad load states.
 */
package app.ads;

public interface EventQueue {

  JsonValue submit(QueuedRequest eventRequest);

  void remove(AdLoadState adLoadState);
}
