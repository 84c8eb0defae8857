/*
 * Immutable set of client options that is compared by value, so two instances built from the same
 * arguments are equal. Booleans are compared directly, and strings and Longs go through
 * ObjectHelper.
 */
package app.client;

import app.api.Api;
import app.common.ObjectHelper;

public final class ClientOptions implements Api.ApiOptions {
  /**
   * Shared instance with every flag false and every string and Long null.
   */
  public static final ClientOptions DEFAULT = new ClientOptions(false, false, null, false, null, null, false, null, null, null);

  public final boolean autoConnect;
  public final boolean useCache;
  public final String accountName;
  public final boolean requireAuth;
  public final boolean retryOnFailure;
  public final String scopeName;
  public final String endpointUrl;
  public final Long timeoutMillis;
  public final Long retryDelayMillis;

  /**
   * Parameter order differs from field order, because scopeName and endpointUrl come before
   * retryOnFailure. For example, new ClientOptions(true, false, "a", false, "s", "u", true, 5000L,
   * null, null) sets retryOnFailure from the seventh argument.
   */
  public ClientOptions(boolean autoConnect, boolean useCache, String accountName, boolean requireAuth, String scopeName, String endpointUrl, boolean retryOnFailure, Long timeoutMillis, Long retryDelayMillis, ClientOptionsExtra extra) {
    this.autoConnect = autoConnect;
    this.useCache = useCache;
    this.accountName = accountName;
    this.requireAuth = requireAuth;
    this.retryOnFailure = retryOnFailure;
    this.scopeName = scopeName;
    this.endpointUrl = endpointUrl;
    this.timeoutMillis = timeoutMillis;
    this.retryDelayMillis = retryDelayMillis;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ClientOptions)) return false;
    ClientOptions that = (ClientOptions) o;
    // Compares all nine fields, so options that differ only in, say, timeoutMillis are unequal.
    return autoConnect == that.autoConnect
        && useCache == that.useCache
        && ObjectHelper.objectsEqual(accountName, that.accountName)
        && requireAuth == that.requireAuth
        && retryOnFailure == that.retryOnFailure
        && ObjectHelper.objectsEqual(scopeName, that.scopeName)
        && ObjectHelper.objectsEqual(endpointUrl, that.endpointUrl)
        && ObjectHelper.objectsEqual(timeoutMillis, that.timeoutMillis)
        && ObjectHelper.objectsEqual(retryDelayMillis, that.retryDelayMillis);
  }

  @Override
  public final int hashCode() {
    // Hashes the same nine fields that equals compares, with the booleans autoboxed into the
    // array. A field added to one of the two methods must be added to the other.
    return ObjectHelper.hashAll(
        new Object[] {autoConnect, useCache, accountName, requireAuth, retryOnFailure, scopeName, endpointUrl, timeoutMillis, retryDelayMillis});
  }
}
