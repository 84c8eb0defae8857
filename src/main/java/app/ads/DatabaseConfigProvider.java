package app.ads;

/**
 * Opens the offline ping database for the context of its ContextHolder, a new helper on each call.
 */
public final class DatabaseConfigProvider implements Provider3 {
    public final Provider2 contextProvider;

    public DatabaseConfigProvider(Provider2 contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public final PingDatabaseHelper get() {
        return new PingDatabaseHelper(((ContextHolder) this.contextProvider).getContext());
    }
}
