/*
 * Turns each ad error result into an ErrorNotification and dispatches it to the listener set given
 * at construction.
 */
package app.ads;

import ads.client.AdErrorParcel;

import java.util.Set;

public final class ObserverAdapter extends ListenerHub implements ResultCallback7 {
    @Override
    public final void onResult(AdErrorParcel adErrorParcel) {
        dispatch(new ErrorNotification(adErrorParcel));
    }

    public ObserverAdapter(Set set) {
        super(set);
    }
}
