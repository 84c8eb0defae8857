package app.ads;

/**
 * The second source a {@link DualTask} is given; the task keeps it and reads nothing from it.
 */
public final class ExecutorHandle {
}
