package app.util;

/** Interface for an object which removes unwanted elements. */
public interface Filter<T> {

  /** Returns whether or not the element should be kept. */
  boolean apply(T input);
}
