package app.core;

import android.app.Application;

/**
 * Created from the application, as ManagerProvider builds it.
 */
public final class ParcelCreator {
    public final Application application;

    public ParcelCreator(Application application) {
        this.application = application;
    }
}
