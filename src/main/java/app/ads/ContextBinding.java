package app.ads;

import android.content.Context;

/** Binds the context that ContextProvider reads from its ContextHolder. */
public final class ContextBinding {
    public final Context context;

    public ContextBinding(Context context) {
        this.context = context;
    }
}
