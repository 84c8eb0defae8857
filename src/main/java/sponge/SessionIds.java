package sponge;

import android.content.Context;

import java.util.UUID;

import app.ads.MetricsRecorder;

/** Ids of the click-signal engine's load sessions. */
public final class SessionIds {
    private SessionIds() {
    }

    /** A fresh id for one load of the engine; a failed load's report carries it. */
    public static String nextId(Context context, MetricsRecorder recorder) {
        return UUID.randomUUID().toString();
    }
}
