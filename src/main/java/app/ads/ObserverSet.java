package app.ads;

import java.util.Set;

public final class ObserverSet extends ListenerSet implements Callback {
    public ObserverSet(Set set) {
        super(set);
    }

    @Override
    public final void onEvent() {
        notifyListeners(listener -> ((Callback) listener).onEvent());
    }
}
