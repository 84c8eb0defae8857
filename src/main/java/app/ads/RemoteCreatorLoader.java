package app.ads;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.IBinder;

import java.util.function.Function;

/**
 * Loads a creator of the ad client that the services app ships, by its class name, from the
 * services app's code, and turns its binder into the creator's interface.
 */
public final class RemoteCreatorLoader {
    public static final String SERVICES_PACKAGE = "com.google.android.gms";

    private RemoteCreatorLoader() {
    }

    /** Throws AdException when the services app, the class or its binder cannot be had. */
    public static <T> T load(Context context, String className, Function<IBinder, T> asInterface) throws AdException {
        try {
            Context remote = context.createPackageContext(SERVICES_PACKAGE,
                    Context.CONTEXT_INCLUDE_CODE | Context.CONTEXT_IGNORE_SECURITY);
            Object creator = remote.getClassLoader().loadClass(className).getDeclaredConstructor().newInstance();
            if (!(creator instanceof IBinder)) {
                throw new AdException(new ClassCastException(className + " is no binder"));
            }
            return asInterface.apply((IBinder) creator);
        } catch (PackageManager.NameNotFoundException | ReflectiveOperationException | LinkageError | SecurityException e) {
            throw new AdException(e);
        }
    }
}
