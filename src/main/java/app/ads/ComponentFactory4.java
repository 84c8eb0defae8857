/*
 * Builds a new AdComponents on every get() from five injected sources: context, settings, session
 * key fetcher, executor and custom-rendered-ad listener. Each value is cast to the type
 * AdComponents takes, so a provider that supplies another type fails with ClassCastException.
 */
package app.ads;

import android.content.Context;

/**
 * Creates new {@link AdComponents} from the injected dependencies.
 */
public final class ComponentFactory4 implements Provider3 {
  public final Provider2 contextProvider;

  public final Provider2 settingsProvider;
  public final Provider2 signalsProvider;

  public final Provider2 clockProvider;

  public final Provider2 adapterProvider;

  public ComponentFactory4(
      Provider2 contextProvider,
      Provider2 settingsProvider,
      Provider2 signalsProvider,
      Provider2 clockProvider,
      Provider2 adapterProvider) {

    this.contextProvider = contextProvider;

    this.settingsProvider = settingsProvider;
    this.signalsProvider = signalsProvider;
    this.clockProvider = clockProvider;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public final Object get() {

    Context context = (Context)contextProvider.get();

    SettingsHolder settings;
    SettingsHolder instance = (SettingsHolder)settingsProvider.get();
    settings = (SettingsHolder)instance;

      SessionKeyFetcher fetcher;
      Object o3 = signalsProvider.get();
      fetcher = (SessionKeyFetcher)o3;


      ListeningExecutorService exec;
      // The executor comes from the provider stored as clockProvider.
      exec  = (ListeningExecutorService)clockProvider.get();

      CustomRenderedAdLoadedListener listener;
      // The listener is read through getAdapter on the adapter provider object itself, which must
      // therefore be an AdapterHolder.
      AdapterHolder adap = (AdapterHolder)adapterProvider;
      listener = adap.getAdapter();


    return new AdComponents(context, settings, fetcher, exec, listener);
  }
}
