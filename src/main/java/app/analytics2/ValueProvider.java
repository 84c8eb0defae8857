package app.analytics2;

/** Interface for value providers. */
public interface ValueProvider {
  /** Provides a boolean value. */
  boolean provide();
}
