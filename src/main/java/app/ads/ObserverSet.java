/*
 * Fans out each onEvent call to every listener held by ListenerHub through dispatch.
 */
package app.ads;

import java.util.Set;

public final class ObserverSet extends ListenerHub implements Callback {
    public ObserverSet(Set set) {
        super(set);
    }

    @Override
    public final void onEvent() {
        dispatch(listener -> ((Callback) listener).onEvent());
    }
}
