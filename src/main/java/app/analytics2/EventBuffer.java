package app.analytics2;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Times named stretches (begin to recordNamed) of the app in the foreground: the time of each
 * running stretch adds up in durations; recordTime restarts them when the app comes back to the
 * foreground, markTime closes what ran until a screen change. All on the engine's worker.
 */
public final class EventBuffer extends DelegatingHost {
    public final Map<String, Long> startTimes = new HashMap<>();
    public final Map<String, Long> durations = new HashMap<>();
    public long lastMark;

    public EventBuffer(MeasurementManager2 module) {
        super(module);
    }

    public static void begin(EventBuffer buffer, String name, long time) {
        buffer.assertOnExecutor();
        if (!buffer.startTimes.containsKey(name)) {
            buffer.startTimes.put(name, time);
        }
        if (buffer.startTimes.size() == 1) {
            buffer.lastMark = time;
        }
    }

    public static void recordNamed(EventBuffer buffer, String name, long time) {
        buffer.assertOnExecutor();
        Long start = buffer.startTimes.remove(name);
        if (start == null) {
            buffer.module.getLogger().getErrorLogger().log("Call to endAdUnitExposure for unknown ad unit id", name);
            return;
        }
        buffer.add(name, time - start);
    }

    public static void recordTime(EventBuffer buffer, long time) {
        buffer.assertOnExecutor();
        for (Map.Entry<String, Long> entry : buffer.startTimes.entrySet()) {
            entry.setValue(time);
        }
        buffer.lastMark = time;
    }

    /**
     * Closes the running stretches at time, adding their time so far, and starts them again.
     */
    public final void markTime(long time) {
        Iterator<Map.Entry<String, Long>> iterator = startTimes.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, Long> entry = iterator.next();
            add(entry.getKey(), time - entry.getValue());
            entry.setValue(time);
        }
        lastMark = time;
    }

    private void add(String name, long duration) {
        if (duration > 0) {
            Long total = durations.get(name);
            durations.put(name, (total == null ? 0L : total) + duration);
        }
    }
}
