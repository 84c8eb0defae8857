package app.ads;

import java.util.concurrent.RejectedExecutionException;

/** Told when an executor refuses a task. */
public interface RejectionHandler {
    void onRejected(RejectedExecutionException rejected);
}
