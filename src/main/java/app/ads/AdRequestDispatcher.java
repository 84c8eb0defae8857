/*
 * Holds six collaborators fixed at construction and, on each dispatch, binds them to the listener
 * taken from the request. The factory is wrapped in a new RunnableAdapter and passed as the task
 * argument. The other five go in unchanged, so every dispatch shares the same instances.
 */
package app.ads;

/**
 * Binds an {@link AdRequest}'s listener to the dependencies held here.
 */
public final class AdRequestDispatcher {
    public final AdLoader loader;
    public final AdFactory factory;
    public final AdTracker tracker;
    public final AdRegistry registry;
    public final AdScheduler scheduler;
    public final AdExecutor executor;

    public AdRequestDispatcher(AdLoader loader, AdFactory factory, AdTracker tracker,
                               AdRegistry registry, AdScheduler scheduler, AdExecutor executor) {
        this.loader = loader;
        this.factory = factory;
        this.tracker = tracker;
        this.registry = registry;
        this.scheduler = scheduler;
        this.executor = executor;
    }

    public final void dispatch(AdRequest request) {
        CompositeListener2 compositeListener = AdRequest.getCompositeListener(request);
        AdLoader loader = this.loader;
        AdTracker tracker = this.tracker;
        AdRegistry registry = this.registry;
        AdScheduler scheduler = this.scheduler;
        AdFactory factory = this.factory;
        RunnableAdapter task = new RunnableAdapter(factory);
        // Argument order matters: the wrapped factory comes fifth and the executor last.
        CompositeListener2.bind(compositeListener, loader, tracker, registry, scheduler, task, this.executor);
    }
}
