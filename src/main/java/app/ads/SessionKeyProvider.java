package app.ads;

import java.util.concurrent.ScheduledExecutorService;

public final class SessionKeyProvider implements Provider3 {
    public final Provider2 first;
    public final Provider2 second;
    public final Provider2 third;

    public SessionKeyProvider(Provider2 firstProvider, Provider2 secondProvider, Provider2 thirdProvider) {
        this.first = firstProvider;
        this.second = secondProvider;
        this.third = thirdProvider;
    }

    @Override
    public final Object get() {
        ListeningExecutorService executor = AdExecutors.defaultExecutor;
        Checks.checkNotNull(executor);
        // second must supply a ScheduledExecutorService, and third must supply an EventDispatcher, or the
        // casts throw. The executor always comes from AdExecutors.defaultExecutor.
        return new SessionKeyFetcher(executor, (ScheduledExecutorService) this.second.get(), (EventDispatcher) this.third.get());
    }
}
