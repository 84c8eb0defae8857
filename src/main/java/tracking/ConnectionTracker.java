package tracking;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

/**
 * Binds and unbinds service connections, and keeps the ones it bound so that a connection is
 * unbound once, and never without a bind.
 */
public final class ConnectionTracker {
  public static final ConnectionTracker INSTANCE = new ConnectionTracker();

  public final Set<ServiceConnection> bound = Collections.synchronizedSet(
      Collections.newSetFromMap(new IdentityHashMap<ServiceConnection, Boolean>()));

  public static ConnectionTracker getInstance() {
    return INSTANCE;
  }

  public boolean bindService(Context context, Intent intent, ServiceConnection connection, int flags) {
    // A bind that returned, even false, is unbound later; one that threw is not.
    boolean result = context.bindService(intent, connection, flags);
    bound.add(connection);
    return result;
  }

  public void unbindService(Context context, ServiceConnection connection) {
    if (bound.remove(connection)) {
      context.unbindService(connection);
    }
  }
}
