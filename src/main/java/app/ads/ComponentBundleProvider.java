/*
 * Builds a new ComponentBundle on each get() from three providers, which supply a Component, a Set
 * and a Clock in that order.
 */
package app.ads;

import java.util.Set;

import app.util.Clock;

public final class ComponentBundleProvider implements ProviderFactory {
    public final Provider2 first;
    public final Provider2 second;
    public final Provider2 third;

    public ComponentBundleProvider(Provider2 first, Provider2 second, Provider2 third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object get() {
        Component dataProvider = (Component) first.get();
        // second is cast to SetFactory rather than called through Provider2, so it must be a
        // SetFactory or get() throws ClassCastException.
        Set set = ((SetFactory) second).get();
        Clock clock = (Clock) third.get();
        return new ComponentBundle(dataProvider, set, clock);
    }
}
