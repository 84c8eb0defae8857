package app.ads;

import android.content.Context;
import android.content.pm.PackageManager;

/** Loads the context of the services app, whose module ships the ad client's resources. */
public final class ModuleLoader {

    private ModuleLoader() {
    }

    /** Throws AdException when the services app cannot be had. */
    public static Context load(Context context) throws AdException {
        try {
            return context.createPackageContext(RemoteCreatorLoader.SERVICES_PACKAGE,
                    Context.CONTEXT_INCLUDE_CODE | Context.CONTEXT_IGNORE_SECURITY);
        } catch (PackageManager.NameNotFoundException | SecurityException e) {
            throw new AdException(e);
        }
    }
}
