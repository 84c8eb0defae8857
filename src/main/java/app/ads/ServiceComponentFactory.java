/*
 * Builds a new NetworkStateMonitor on each get from five providers: context, web view handler,
 * sync counters, a database task and a settings store.
 */
package app.ads;

import android.content.Context;

import ads.core.SettingsStore;

public final class ServiceComponentFactory implements Provider3 {
  public final Provider2 contextProvider;
  public final Provider2 wpProvider;
  public final Provider2 syncCountersProvider;
  public final Provider2 databaseProvider;
  public final Provider2 settingsProvider;

  public ServiceComponentFactory(
      Provider2 contextProvider,
      Provider2 wpProvider,
      Provider2 syncCountersProvider,
      Provider2 databaseProvider,
      Provider2 settingsProvider) {
    this.contextProvider = contextProvider;
    this.wpProvider = wpProvider;
    this.syncCountersProvider = syncCountersProvider;
    this.databaseProvider = databaseProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public final NetworkStateMonitor get() {
    // Four providers are cast to concrete types for their typed getters, so passing another
    // Provider2 type throws ClassCastException; only syncCountersProvider uses the plain get.
    Context context = ((ContextHolder) this.contextProvider).getContext();
    WebViewHandler webViewHandler = ((WebViewHandlerFactory) this.wpProvider).getWebViewHandler();
    SyncCounters options = (SyncCounters) this.syncCountersProvider.get();
    DatabaseTask signalInputsProvider = ((SignalInputsProvider) this.databaseProvider).get();
    SettingsStore settingsStore = ((SettingsStoreProvider) this.settingsProvider).get();
    // Nothing is cached here; each call asks all five providers again.
    return new NetworkStateMonitor(context, webViewHandler, options, signalInputsProvider, settingsStore);
  }
}
