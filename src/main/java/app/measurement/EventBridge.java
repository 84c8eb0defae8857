package app.measurement;

import java.util.ArrayList;
import java.util.List;

/** Gives the script functions the event being evaluated, and keeps the events they create. */
public final class EventBridge {
    public final EesEvent event;
    public final List<EesEvent> createdEvents = new ArrayList<>();

    public EventBridge(EesEvent event) {
        this.event = event;
    }

    public final EesEvent getEvent() {
        return event;
    }

    public final List<EesEvent> getCreatedEvents() {
        return createdEvents;
    }
}
