package app.ads;

import android.content.Context;

/** The application context and its package name, taken when the snapshot is made. */
public final class ContextSnapshot {
    public final Context context;
    public final String packageName;

    private ContextSnapshot(Context context, String packageName) {
        this.context = context;
        this.packageName = packageName;
    }

    public static ContextSnapshot of(Context context) {
        return new ContextSnapshot(context, context.getPackageName());
    }
}
