/*
 * Sends any exception escaping a thread to the owning executor's error logger, tagged with the
 * non-null description given at construction; synchronized so that concurrent failures are logged
 * one at a time.
 */
package app.analytics2;

import app.common.Preconditions;

public final class UncaughtExceptionLogger implements Thread.UncaughtExceptionHandler {
    public final String tag;
    public final TaskExecutor owner;

    public UncaughtExceptionLogger(TaskExecutor owner, String description) {
        this.owner = owner;
        Preconditions.checkNotNullRef(description);
        this.tag = description;
    }

    @Override
    public final synchronized void uncaughtException(Thread thread, Throwable exception) {
        this.owner.module.getLogger().getErrorLogger().log(tag, exception);
    }
}
