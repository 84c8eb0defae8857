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
        TaskExecutor executor = ExecutorPool.DEFAULT;
        Checks.checkNotNull(executor);
        // second must supply a ScheduledExecutorService, and third must be an EventSource, or the
        // casts throw. The executor always comes from ExecutorPool.DEFAULT.
        return new SessionKeyFetcher(executor, (ScheduledExecutorService) this.second.get(), (EventDispatcher) ((EventSource) this.third).get());
    }
}
