package app.ads;

import java.util.concurrent.Executor;

/**
 * Provides the app component's {@link AdConfigManager} (the MobileAdsManager's content settings), run
 * on the executor its provider yields (the default executor in AppComponent7).
 */
public final class ThreadProviderFactory implements Provider3 {
    public final Provider2 executorProvider;

    public ThreadProviderFactory(Provider2 executorProvider) {
        this.executorProvider = executorProvider;
    }

    @Override
    public final Object get() {
        // A new manager on each call; AppComponent7 wraps this factory in a DoubleCheck.
        return new AdConfigManager((Executor) this.executorProvider.get());
    }
}
