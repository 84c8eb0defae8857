/*
 * Provider that takes the Application from its injected provider on every get call and builds a
 * new ParcelCreator from it. Because the type is raw, the result is returned as a plain Object.
 */
package app.core;

import app.ads.Provider2;

import android.app.Application;

public final class ManagerProvider implements Provider2 {
    public final Provider2<Application> applicationProvider;

    public ManagerProvider(Provider2<Application> applicationProvider) {
        this.applicationProvider = applicationProvider;
    }

    @Override
    public final Object get() {
        Application application = this.applicationProvider.get();
        return new ParcelCreator(application);
    }
}
