package ads.core;

import android.content.Context;

/** Loads the ad client's shared preferences into its settings store, off the calling thread. */
public final class PrefsLoadTask implements Runnable {
    public final AdSharedPreferenceManager manager;
    public final Context context;
    public final String storeName;

    public PrefsLoadTask(AdSharedPreferenceManager manager, Context context, String storeName) {
        this.manager = manager;
        this.context = context;
        this.storeName = storeName;
    }

    @Override
    public void run() {
        manager.loadFromPreferences(context, storeName);
    }
}
