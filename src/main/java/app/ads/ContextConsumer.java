/*
 * Passes its stored context to each accepted object; that object must be a ContextListener or the
 * cast throws ClassCastException.
 */
package app.ads;

import android.content.Context;

public final class ContextConsumer implements ValueCallback2 {
    public final Context context;

    public ContextConsumer(Context context) {
        this.context = context;
    }

    @Override
    public final void accept(Object param1) {
        ContextListener provider = (ContextListener) param1;
        provider.onContext(context);
    }
}
