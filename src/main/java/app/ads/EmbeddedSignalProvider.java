/*
 * Assembles a fresh AdLoader on each get call from injected providers. Four are read through get
 * and cast, two are read through typed accessors on their concrete holder classes, and a new
 * AdOptions is built for the call.
 */
package app.ads;

import android.content.Context;

import java.util.concurrent.Executor;

/**
 * Provider for the ad loader.
 */
public final class EmbeddedSignalProvider implements Provider3 {
  public final Provider2 paramsProvider;
  public final Provider2 contextProvider;
  public final Provider2 executorProvider;
  public final Provider2 dependencyProvider;
  public final Provider2 mediaConfigProvider;
  public final Provider2 clientVersionProvider;
  public final Provider2 uriFactoryProvider;

  public EmbeddedSignalProvider(
      Provider2 paramsProvider,
      Provider2 contextProvider,
      Provider2 executorProvider,
      Provider2 dependencyProvider,
      Provider2 mediaConfigProvider,
      Provider2 clientVersionProvider,
      Provider2 uriFactoryProvider) {
    this.paramsProvider = paramsProvider;
    this.contextProvider = contextProvider;
    this.executorProvider = executorProvider;
    this.dependencyProvider = dependencyProvider;
    this.mediaConfigProvider = mediaConfigProvider;
    this.clientVersionProvider = clientVersionProvider;
    this.uriFactoryProvider = uriFactoryProvider;
  }

  @Override
  public final Object get() {
    AdComponentFactory params = (AdComponentFactory) paramsProvider.get();
    Context context = (Context) contextProvider.get();
    Executor executor = (Executor) executorProvider.get();
    RequestFactory requestFactory = (RequestFactory) dependencyProvider.get();
    // mediaConfigProvider is cast to DaProviderHolder and clientVersionProvider to
    // SessionSupplier. Wiring any other Provider2 types here fails at runtime with
    // ClassCastException.
    MediaConfig settings = ((DaProviderHolder) mediaConfigProvider).getMediaConfig();
    VersionInfo clientVersion = ((SessionSupplier) clientVersionProvider).getTyped();
    // A new AdOptions is made on every call, so loaders built here never share one options object.
    AdOptions uriFactory = new AdOptions();
    return new AdLoader(
        params, context, executor, requestFactory, settings, clientVersion, uriFactory);
  }
}
