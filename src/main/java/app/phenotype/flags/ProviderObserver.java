package app.phenotype.flags;

import android.database.ContentObserver;
import android.os.Handler;

/**
 * A change reported by the provider drops the loader's values.
 */
public final class ProviderObserver extends ContentObserver {
    public final ContentProviderConfigLoader loader;

    public ProviderObserver(ContentProviderConfigLoader loader, Handler handler) {
        super(handler);
        this.loader = loader;
    }

    @Override
    public void onChange(boolean selfChange) {
        loader.invalidate();
    }
}
