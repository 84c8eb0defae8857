/*
 * Treats a throwable as a permission failure only when it is an ErrnoException whose errno is
 * EACCES; null and every other throwable give false.
 */
package app.ads;

import android.system.ErrnoException;
import android.system.OsConstants;

/** Tells a file-permission failure from other failures. */
public final class PermissionErrors {
    private PermissionErrors() {
    }

    public static boolean isPermissionError(Throwable cause) {
        return cause instanceof ErrnoException && ((ErrnoException) cause).errno == OsConstants.EACCES;
    }
}
