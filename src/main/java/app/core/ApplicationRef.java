package app.core;

import android.app.Application;

/**
 * Holds the application, as ApplicationRefFactory builds it.
 */
public final class ApplicationRef {
    public final Application application;

    public ApplicationRef(Application application) {
        this.application = application;
    }
}
