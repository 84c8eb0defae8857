package app.tasks;

import android.os.Process;

import app.common.Preconditions;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/** {@link ThreadFactory} that gives every thread it creates the same name. */
public class NamedThreadFactory implements ThreadFactory {
  public final ThreadFactory delegate;
  public final String name;

  /** Creates a named {@link ThreadFactory}. */
  public NamedThreadFactory(String name) {
    delegate = Executors.defaultThreadFactory();
    this.name = Preconditions.checkNotNull(name, "Name must not be null");
  }

  /**
   * Every thread gets the same name, so names cannot tell threads apart. Each runnable is wrapped,
   * so its thread sets default priority when it starts.
   */
  @Override
  public final Thread newThread(Runnable runnable) {
    Thread thread = delegate.newThread(new PriorityRunnable(runnable, Process.THREAD_PRIORITY_DEFAULT));
    thread.setName(name);
    return thread;
  }
}
