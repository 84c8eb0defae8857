package app.ads;

/** A resource with the step that releases it. */
public final class ResourceHandle {
  /** Releases the resource. */
  public interface Closer {
    void close();
  }

  public final Closer closer;

  public ResourceHandle(Closer closer) {
    this.closer = closer;
  }
}
