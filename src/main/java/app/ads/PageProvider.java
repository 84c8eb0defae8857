/*
 * Builds a new PageBundle on each get from four providers, each cast to its expected type:
 * context, ad holder, overlay source and page config. A provider of any other type makes get fail
 * with a ClassCastException.
 */
package app.ads;

public final class PageProvider implements Provider3 {
    public final Provider2 configProvider;
    public final Provider2 contextProvider;
    public final Provider2 deviceProvider;
    public final Provider2 sessionProvider;

    public PageProvider(Provider2 contextProvider, Provider2 sessionProvider, Provider2 deviceProvider, Provider2 configProvider) {
        this.contextProvider = contextProvider;
        this.sessionProvider = sessionProvider;
        this.deviceProvider = deviceProvider;
        this.configProvider = configProvider;
    }

    @Override
    public final Object get() {
        return new PageBundle(((ContextHolder) this.contextProvider).getContext(), ((AdHolderSource) this.sessionProvider).getAdHolder(), ((OverlaySource) this.deviceProvider).get(), (PageConfig) this.configProvider.get());
    }
}
