package app.ads;

import tasks.Continuation;
import tasks.Task;

/**
 * Sends a metrics event, once the clearcut logger is there, under the event's id; tells whether
 * the logger was had.
 */
public final class EventContinuation implements Continuation {
    public final MetricsEvent event;
    public final int eventId;

    public EventContinuation(MetricsEvent event, int eventId) {
        this.event = event;
        this.eventId = eventId;
    }

    @Override
    public final Object then(Task task) {
        if (!task.isSuccessful()) {
            return false;
        }
        byte[] payload = ((MetricsEvents) this.event.buildPartial()).toByteArray();
        new LogEventBuilder((ClearcutLoggerHolder) task.getResult(), payload, null).setEventCode(this.eventId).log();
        return true;
    }
}
