/*
 * Options key whose equals and hashCode each raise NullPointerException through throw null.
 */
package app.client;

import app.api.Api;

public final class ClientKey implements Api.ApiOptions {
  @Override
  public final boolean equals(Object o) {
    throw null;
  }

  @Override
  public final int hashCode() {
    throw null;
  }
}
