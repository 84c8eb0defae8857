package app.ads;

import android.content.Context;

/** Shows a loaded full-screen ad, muted or not, with the timed set of its show. */
public interface AdShower {
    void show(boolean muted, Context context, TimedShowSet timedShowSet) throws StorageException;
}
