package app.ads;

import client.AdErrorParcel;

import java.util.Set;

public final class ObserverAdapter extends ListenerDispatcher implements AdErrorObserver {
    @Override
    public final void onResult(AdErrorParcel adErrorParcel) {
        // Each error is wrapped in an ErrorNotification and dispatched to the listener set given
        // to the constructor.
        dispatch(new ErrorNotification(adErrorParcel));
    }

    public ObserverAdapter(Set set) {
        super(set);
    }
}
