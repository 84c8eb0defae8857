package app.core;

import android.app.Application;

public final class ManagerProvider implements Factory {
    public final Provider<Application> applicationProvider;

    public ManagerProvider(Provider<Application> applicationProvider) {
        this.applicationProvider = applicationProvider;
    }

    @Override
    public final Object get() {
        Application application = this.applicationProvider.get();
        // Despite the class name, each call returns a new ParcelCreator built from the
        // Application.
        return new ParcelCreator(application);
    }
}
