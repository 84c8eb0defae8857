/*
 * Registry that reports no type as registered; findFor always throws IllegalStateException.
 */
package app.ads;

public final class NoOpFactory implements ClassRegistry {

    @Override
    public final ConfigSource2 findFor(Class type) {
      throw new IllegalStateException("This should never be called.");
    }

    @Override
    public final boolean isRegistered(Class type) {
      return false;
    }
  }
