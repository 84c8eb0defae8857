package app.ads;

/**
 * Makes the {@link CompositeListener} that fans an ad's callbacks out to its listeners; the
 * components memoize it (SchedulerHolder gives the one instance of this factory).
 */
public final class CompositeListenerFactory implements Provider3 {
    @Override
    public final Object get() {
        return new CompositeListener();
    }
}
