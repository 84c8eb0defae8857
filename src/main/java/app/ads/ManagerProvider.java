/*
 * Each get call takes an object from the wrapped provider, casts it to AdManager and returns a new
 * ManagerWrapper around it.
 */
package app.ads;

public final class ManagerProvider implements Provider3 {
    public final Provider2 provider;

    public ManagerProvider(Provider2 provider){
        this.provider = provider;
    }

    @Override
    public final Object get() {
        AdManager manager = (AdManager)provider.get();
        return new ManagerWrapper(manager);
    }


}
