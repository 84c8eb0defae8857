package app.ads;

import android.content.Context;
import android.os.IBinder;

import java.util.function.Function;

/**
 * Loads a remote module's creator by class name from the app's class loader and turns its binder
 * into the interface the caller asks for.
 */
public final class DynamiteLoader {
    private DynamiteLoader() {
    }

    /**
     * The version of a remote module installed for the given module id. Modules here come from the
     * app's own class loader, never from an installed remote package, so there is none: 0.
     */
    public static int getVersion(Context context, String moduleId) {
        return 0;
    }

    public static <T> T load(Context context, String className, Function<IBinder, T> asInterface)
            throws DynamiteLoadException {
        try {
            Object creator = context.getClassLoader().loadClass(className).getDeclaredConstructor().newInstance();
            return asInterface.apply((IBinder) creator);
        } catch (ReflectiveOperationException | ClassCastException e) {
            throw new DynamiteLoadException("Could not instantiate creator.", e);
        }
    }
}
