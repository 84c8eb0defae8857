/*
 * Provider exposing the adapter class name of a wrapped AdapterRequest; get and
 * getAdapterClassName return the same value, one typed as Object.
 */
package app.ads;

public final class AdapterRequestProvider implements Provider3 {
  public final AdapterRequest adapterRequest;

  public AdapterRequestProvider(AdapterRequest adapterRequest) {
    this.adapterRequest = adapterRequest;
  }

  @Override
  public final Object get() {
    return adapterRequest.getAdapterClassName();
  }

  public final String getAdapterClassName() {
    return adapterRequest.getAdapterClassName();
  }
}
