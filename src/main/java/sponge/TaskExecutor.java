package sponge;

/** The ad client's shared task executor, one per process, held by {@link ads.ServiceLocator}. */
public final class TaskExecutor {
}
