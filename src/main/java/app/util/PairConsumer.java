package app.util;

/** A functional interface (method) that accepts 2 arguments. */
public interface PairConsumer<T, U> {

  /**
   * Called once with both values. It returns nothing, so any result must come through side
   * effects.
   */
  void accept(T first, U second);
}
