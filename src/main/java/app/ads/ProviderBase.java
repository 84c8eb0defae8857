/*
 * Abstract contract for a provider that returns a spec, a policy and a config loader, and creates
 * sources and sessions from an adapter request and creator.
 */
package app.ads;

public abstract class ProviderBase {

  public abstract ResponseHolder getSpec();

  public abstract SourceHandle newSource(
      AdapterRequest request, AdapterCreator adapterCreator, Holder2 adapterSettings);

  public abstract Component newSession(
      AdapterRequest request, AdapterCreator adapterCreator, SessionSettings adPlaybackState);

  public abstract ObserverAdapter getPolicy();

  public abstract CachedResourceLoader getConfig();
}
