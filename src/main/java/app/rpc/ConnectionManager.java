package app.rpc;

/**
 * The class loader of a reply's extras: it loads through this library's own loader, so a
 * ParcelableMessenger in the extras can be read back.
 */
public final class ConnectionManager extends ClassLoader {
  public ConnectionManager() {
    super(ConnectionManager.class.getClassLoader());
  }
}
