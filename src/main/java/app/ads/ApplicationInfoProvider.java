package app.ads;

import android.content.Context;
import android.content.pm.ApplicationInfo;

/** Provides the application info of the app that the ad components run in. */
public final class ApplicationInfoProvider implements Provider3 {
    private final Context context;

    public ApplicationInfoProvider(Context context) {
        this.context = context;
    }

    @Override
    public final ApplicationInfo get() {
        return context.getApplicationInfo();
    }
}
