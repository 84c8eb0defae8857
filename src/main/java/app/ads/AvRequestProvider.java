package app.ads;

public final class AvRequestProvider implements Provider3 {
    public static AvRequestProvider getInstance() {
        return AvRequestProviderHolder.instance();
    }

    @Override
    public final Object get() {
        ListeningExecutorService executor = ExecutorSelector.selectExecutor();
        // Rejects a null executor here instead of handing it to callers.
        Preconditions.checkNotNull(executor);
        return executor;
    }
}
