/*
 * Holds one event for editing: the name can be replaced, the timestamp is fixed, and the
 * parameters live in the event's own HashMap.
 */
package app.measurement;

import java.util.HashMap;
import java.util.Map;

/**
 * The event a script edits: its name, time and parameters.
 */
public final class EesEvent {
    public String eventName;
    public final long timestamp;
    public final Map<String, Object> params;

    public EesEvent(String eventName, long timestamp, Map<String, Object> params) {
        this.eventName = eventName;
        this.timestamp = timestamp;
        // Copying the map keeps edits here out of the caller's map; a null map makes the HashMap
        // constructor throw NullPointerException.
        this.params = new HashMap<>(params);
    }

    public final String getEventName() {
        return eventName;
    }

    public final void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public final long getTimestamp() {
        return timestamp;
    }

    public final Object getParamValue(String name) {
        return params.get(name);
    }

    /** A null value removes the parameter. */
    public final void setParamValue(String name, Object value) {
        if (value == null) {
            params.remove(name);
        } else {
            params.put(name, value);
        }
    }

    /**
     * Returns the held map itself, so changes made through it act on the event.
     */
    public final Map<String, Object> getParams() {
        return params;
    }
}
