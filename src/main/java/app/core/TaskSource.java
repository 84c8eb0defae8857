package app.core;

/**
 * The component's source of tasks, as its provider supplies it.
 */
public interface TaskSource {
}
