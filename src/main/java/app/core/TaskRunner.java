package app.core;

/**
 * The component's task runner, as its provider supplies it.
 */
public interface TaskRunner {
}
