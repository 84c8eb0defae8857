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
