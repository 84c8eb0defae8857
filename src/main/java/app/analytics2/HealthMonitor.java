package app.analytics2;

import android.content.SharedPreferences;
import android.util.Pair;

import java.security.SecureRandom;

/**
 * Samples the error and warning records of one period into preferences: each of the period's
 * records replaces the kept one with chance 1/count, so one record stands for all with its count.
 * getAdIdPair hands the kept record and count on, once per period, and starts a new period.
 */
public final class HealthMonitor {
    public final MeasurementPreferences store;
    public final String startKey;
    public final String countKey;
    public final String valueKey;
    public final long periodMs;
    public final SecureRandom random = new SecureRandom();

    public HealthMonitor(MeasurementPreferences store, String name, long periodMs, Object unused) {
        this.store = store;
        this.startKey = name + ":start";
        this.countKey = name + ":count";
        this.valueKey = name + ":value";
        this.periodMs = periodMs;
    }

    private long startTime() {
        return store.getPreferences().getLong(startKey, 0L);
    }

    private void restart() {
        store.assertOnExecutor();
        long now = store.module.getClock().currentTimeMillis();
        SharedPreferences.Editor editor = store.getPreferences().edit();
        editor.remove(countKey);
        editor.remove(valueKey);
        editor.putLong(startKey, now);
        editor.apply();
    }

    public final void record(String value) {
        store.assertOnExecutor();
        if (startTime() == 0L) {
            restart();
        }
        SharedPreferences preferences = store.getPreferences();
        long count = preferences.getLong(countKey, 0L) + 1;
        SharedPreferences.Editor editor = preferences.edit();
        if (count == 1 || (random.nextLong() & Long.MAX_VALUE) < Long.MAX_VALUE / count) {
            editor.putString(valueKey, value);
        }
        editor.putLong(countKey, count);
        editor.apply();
    }

    /**
     * The kept record and its count once the period is over, else the default placeholder.
     */
    public final Pair getAdIdPair() {
        store.assertOnExecutor();
        long start = startTime();
        if (start == 0L) {
            restart();
            return MeasurementPreferences.defaultAdIdPair;
        }
        long elapsed = Math.abs(start - store.module.getClock().currentTimeMillis());
        if (elapsed < periodMs) {
            return MeasurementPreferences.defaultAdIdPair;
        }
        if (elapsed > periodMs + periodMs) {
            restart();
            return MeasurementPreferences.defaultAdIdPair;
        }
        SharedPreferences preferences = store.getPreferences();
        String value = preferences.getString(valueKey, null);
        long count = preferences.getLong(countKey, 0L);
        restart();
        return value == null || count <= 0L ? MeasurementPreferences.defaultAdIdPair : new Pair(value, count);
    }
}
