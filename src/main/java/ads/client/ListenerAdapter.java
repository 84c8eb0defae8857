package ads.client;

import listeners.EventListener;

public final class ListenerAdapter extends AdMetadataListenerStub {
    public final EventListener listener;

    public ListenerAdapter(EventListener listener2) {
        this.listener = listener2;
    }

    @Override
    public final void onAdMetadataChanged() {
        if (this.listener != null) {
            this.listener.onEvent();
        }
    }
}
