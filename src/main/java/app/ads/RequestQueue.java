/*
 * Holds queued ad requests and runs them one at a time through a DedupingLoader, keeping at most
 * one job in currentJob. Callers add work with enqueue and start it with drain. The constructor
 * registers resume with the source, so a resume call sets state back to 1 and drains again.
 * sendNow sets state to 2 and looks up a cached result in the running job.
 */
package app.ads;

import java.util.ArrayDeque;
import ads.client.AdServiceRegistry;
import ads.ServiceLocator;

public final class RequestQueue {
  public final AdPool connector;
  public final ReleasableHolder source;
  public final EventQueue listener;
  public final ArrayDeque pending;
  public int state = 1;
  public DedupingLoader currentJob;

  public RequestQueue(AdPool connector, ReleasableHolder source, EventQueue listener) {
    this.connector = connector;
    this.source = source;
    this.listener = listener;
    this.pending = new ArrayDeque();
    // Registering resume here means the source can restart draining without holding a reference to
    // this queue's other methods.
    source.setResource(new ResourceHandle(this::resume));
  }

  public final synchronized boolean isIdle() {
    return this.currentJob == null;
  }

  /** Starts the next acceptable queued request when idle; drops the queue while the gate flag blocks it. */
  public final synchronized void drain() {
    Flag flag = FeatureFlags3.requestQueueGate;
    // The queue is cleared, not kept, only when the gate flag is on and the thread pool reports no
    // network connection. With the flag off, draining goes on whatever the connection state.
    if ((Boolean) AdServiceRegistry.getInstance().get(flag)
        && !ServiceLocator.getThreadPool().isNetworkConnected(ServiceLocator.getThreadPool().getContext())) {
      this.pending.clear();
      return;
    }
    if (this.isIdle()) {
      while (!this.pending.isEmpty()) {
        QueuedRequest request = (QueuedRequest)this.pending.pollFirst();
        // A request whose signals are null, or that the connector has no capacity for, has already
        // been removed by pollFirst and is discarded; the loop then tries the next one. The first
        // request that passes starts a job and ends the drain.
        if (request == null || request.getSignals() != null && this.connector.hasCapacity(request.getSignals())) {
          this.currentJob = new DedupingLoader(this.connector, this.listener, request);
          this.currentJob.addCallback(new RequestCompletion(this, request));
          return;
        }
      }
    }
  }

  public final synchronized ListenableFuture sendNow(QueuedRequest request) {
    this.state = 2;
    // Returns null when no job is running; otherwise the current job decides whether it holds a
    // cached result for the request.
    return this.isIdle() ? null : this.currentJob.findCached(request);
  }

  public final void resume() {
    // drain is itself synchronized on this, so calling it while holding the same lock is allowed
    // because Java monitors are reentrant.
    synchronized (this) {
      this.state = 1;
      this.drain();
    }
  }

  public final synchronized void enqueue(QueuedRequest request) {
    this.pending.add(request);
  }

  public static void drainStatic(RequestQueue queue) {
    queue.drain();
  }

  public static int getState(RequestQueue queue) {
    return queue.state;
  }

  public static void clearJob(RequestQueue queue, DedupingLoader loader) {
    queue.currentJob = null;
  }

  public static ArrayDeque getPending(RequestQueue queue) {
    return queue.pending;
  }
}
