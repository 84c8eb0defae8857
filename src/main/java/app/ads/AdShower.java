package app.ads;

import android.content.Context;

import java.util.concurrent.ExecutionException;

/**
 * Shows a loaded full-screen ad, muted or not, with the timed set of its show. A shower that waits
 * on a future (the overlay launcher's session) passes its failure on as an ExecutionException.
 */
public interface AdShower {
    void show(boolean muted, Context context, TimedShowSet timedShowSet) throws StorageException, ExecutionException;
}
