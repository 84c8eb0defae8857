/*
 * Holds one resource handle that release closes through its closer; release with no handle set
 * does nothing.
 */
package app.ads;

public final class ReleasableHolder {
  public ResourceHandle resource = null;

  public final void setResource(ResourceHandle resourceHandle) {
    this.resource = resourceHandle;
  }

  public final void release() {
    ResourceHandle handle = resource;
    if (handle != null) {
      handle.closer.close();
    }
  }
}
