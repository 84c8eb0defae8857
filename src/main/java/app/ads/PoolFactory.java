/*
 * Each get builds a new BufferPool; create returns the holder's shared factory.
 */
package app.ads;

public final class PoolFactory implements Provider3 {
  public static PoolFactory create() {
    return PoolFactoryHolder.getInstance();
  }

  @Override
  public final Object get() {
    return new BufferPool(true, 0);
  }
}
