package ads.client;

import listeners.EventListener;

public final class ListenerAdapter extends EventListenerStub {
    public final EventListener listener;

    public ListenerAdapter(EventListener listener2) {
        this.listener = listener2;
    }

    @Override
    public final void onEvent() {
        if (this.listener != null) {
            this.listener.onEvent();
        }
    }
}
