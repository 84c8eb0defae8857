/*
 * Builds a new ComponentBundle on every get call. It takes the executor dispatcher from the first
 * provider, a fresh TaskHandler and the session handle from the third provider, which must be a
 * ProviderHolder or the cast fails. The fourth bundle argument is always null.
 */
package app.ads;

public final class ComponentProvider3 implements Provider3 {
    public final Provider2 firstProvider;
    public final Provider2 secondProvider;
    public final Provider2 thirdProvider;

    public ComponentProvider3(Provider2 firstProvider, Provider2 secondProvider, Provider2 thirdProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }

    @Override
    public final Object get() {
        ExecutorDispatcher executor = (ExecutorDispatcher) this.firstProvider.get();
        TaskHandler taskHandler = new TaskHandler();

        SessionHandle sessionHandle = ((ProviderHolder) this.thirdProvider).get();

        return new ComponentBundle(executor, taskHandler, sessionHandle, null);
    }
}
