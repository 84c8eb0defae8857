package app.ads.mediation;

import android.content.Context;

/** An adapter that shows its loaded app-open ad in the given context. */
public interface ContextAware {
    void show(Context context);
}
