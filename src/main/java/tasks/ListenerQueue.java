/*
 * Collects completion handlers for one task and runs them in order when the task is drained. The
 * queue is created on the first enqueue, so a drain with no handlers ever enqueued returns at
 * once.
 */
package tasks;

import java.util.ArrayDeque;
import java.util.Queue;

public final class ListenerQueue<TResult> {
    public final Object lock = new Object();
    public Queue<TaskCompletionHandler<TResult>> listeners;
    public boolean running;

    public final void enqueue(TaskCompletionHandler<TResult> completionHandler) {
        synchronized(this.lock) {
            if(this.listeners == null) {
                this.listeners = new ArrayDeque<>();
            }

            this.listeners.add(completionHandler);
        }
    }

    public final void drain(Task<TResult> task) {
        // Only one thread drains the queue at a time; others return at once.
        synchronized(this.lock) {
            if(this.listeners != null && !this.running) {
                this.running = true;
            } else {
                return;
            }
        }

        // Each handler is polled under the lock but run outside it, so a handler may enqueue more
        // work without deadlock. Handlers added during the loop are run by this same pass before
        // running is cleared.
        while(true) {
            TaskCompletionHandler<TResult> completionHandler;
            synchronized(this.lock) {
                completionHandler = this.listeners.poll();
                if(completionHandler == null) {
                    this.running = false;
                    break;
                }
            }

            completionHandler.handleCompletion(task);
        }

    }
}
