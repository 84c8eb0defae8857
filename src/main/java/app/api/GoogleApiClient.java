package app.api;

import android.os.Looper;

import app.api.internal.CallbackKey;
import app.api.internal.ConnectionResultListener;

import com.google.android.gms.common.api.internal.BaseImplementation;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Base API client. Every operation here throws {@link UnsupportedOperationException} unless overridden.
 *
 * @see #getInstances()
 */
@Deprecated
public abstract class GoogleApiClient {
  /**
   * Set of {@link GoogleApiClient}s, held weakly.
   */
  public static final Set<GoogleApiClient> INSTANCES = Collections.newSetFromMap(new WeakHashMap<GoogleApiClient, Boolean>());

  /**
   * Returns the shared set of {@link GoogleApiClient}s itself.
   */
  public static Set<GoogleApiClient> getInstances() {
    // Only the return happens under the lock. Callers that iterate or change the set must
    // synchronize on it themselves. Entries are held weakly and vanish once a client is otherwise
    // unreachable.
    synchronized (INSTANCES) {
      return INSTANCES;
    }
  }

  @Deprecated
  public interface ConnectionFailedListener extends ConnectionResultListener {}

  @Deprecated
  public interface ConnectionCallbacks extends app.api.internal.ConnectionCallbacks {}

  /**
   * This and every operation below throws unless a subclass overrides it.
   */
  public void connect() {
    throw new UnsupportedOperationException();
  }

  public boolean isCallbackRegistered(CallbackKey key) {
    throw new UnsupportedOperationException();
  }

  /**
   * Enqueues the call.
   *
   * @see #execute(BaseImplementation.ApiMethodImpl)
   */
  public <A extends Api.ClientMarker, R extends HasStatus, T extends BaseImplementation.ApiMethodImpl<R, A>> T enqueue(T object) {
    throw new UnsupportedOperationException();
  }

  /**
   * Executes the call.
   *
   * @see #enqueue(BaseImplementation.ApiMethodImpl)
   */
  public <A extends Api.ClientMarker, T extends BaseImplementation.ApiMethodImpl<? extends HasStatus, A>> T execute(T call) {
    throw new UnsupportedOperationException();
  }

  /** Returns the {@link Looper} of this client. */
  public Looper getLooper() {
    throw new UnsupportedOperationException();
  }
}
