package app.ads;

import java.util.ArrayDeque;

/** Creates a new {@link ArrayDeque} on each call. */
public final class DequeFactory
    implements Provider3 {

  @Override
  public final Object get() {
    // A new deque on each call; callers never share one.
    return new ArrayDeque();
  }
}
