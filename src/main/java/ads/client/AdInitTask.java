package ads.client;

import android.content.Context;

import adinit.InitListener;

/**
 * A {@link Runnable} that calls {@link AdInitializer#initialize}
 * with a pre-bound context and callback.
 *
 * @see AdInitializer
 */
public final class AdInitTask implements Runnable {
    public final AdInitializer initializer;
    public final Context context;
    public final InitListener callback;

    public AdInitTask(AdInitializer initializer, Context context, String configPath, InitListener callback) {
        this.initializer = initializer;
        this.context = context;
        this.callback = callback;
    }

    /**
     * The fields are final, so the task can be handed to another thread and run later with the
     * values captured at construction.
     */
    @Override
    public final void run() {
        this.initializer.initialize(this.context, null, this.callback);
    }
}
