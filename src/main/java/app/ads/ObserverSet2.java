package app.ads;

import java.util.Set;

/**
 * The set of observer sessions that a component's view bindings collect (ViewBindings.createSetFactory,
 * SetWrapperProvider); the loaders and scheduler tasks are handed it.
 */
public final class ObserverSet2 extends ListenerHub {
    public ObserverSet2(Set set) {
        super(set);
    }
}
