package app.measurement;

/** Gives the script functions the event being evaluated. */
public final class EventBridge {
    public final EesEvent event;

    public EventBridge(EesEvent event) {
        this.event = event;
    }

    public final EesEvent getEvent() {
        return event;
    }
}
