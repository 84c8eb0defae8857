package app.core;

import android.app.Application;

/**
 * Each get() builds a new ApplicationRef from the current Application; nothing is cached.
 */
public final class ApplicationRefFactory implements Factory {
    public final Provider<Application> applicationProvider;

    public ApplicationRefFactory(Provider<Application> applicationProvider) {
        this.applicationProvider = applicationProvider;
    }

    @Override
    public final Object get() {
        Application application = this.applicationProvider.get();
        return new ApplicationRef(application);
    }
}
