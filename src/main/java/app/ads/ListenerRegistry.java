package app.ads;

import ads.core.BackgroundTask;

import java.util.ArrayList;
import java.util.List;

/**
 * The asynchronous calls of the ad WebView that are still running: each registers when it is made
 * and leaves when it reports back or its precache finishes.
 */
public final class ListenerRegistry {
    public final List<BackgroundTask> running = new ArrayList<>();

    public synchronized void register(BackgroundTask task) {
        running.add(task);
    }

    /** The task has run on its thread and reports back on the main thread. */
    public synchronized void report(BackgroundTask task) {
        running.remove(task);
    }

    /** The precache the task started has finished. */
    public synchronized void notifyFinished(BackgroundTask task) {
        running.remove(task);
    }
}
