package app.ads;

import android.content.Context;

/** Context helpers of the ad client. */
public final class ContextUtils {

    private ContextUtils() {
    }

    /** The application context behind the given one, or the given one when it has none. */
    public static Context unwrap(Context context) {
        Context application = context.getApplicationContext();
        return application != null ? application : context;
    }
}
