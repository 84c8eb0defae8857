/*
 * Provider that takes the Application from its injected provider on every get call and wraps it in
 * a new ApplicationRef. Because the type is raw, the result is returned as a plain Object.
 */
package app.core;

import app.ads.Provider2;

import android.app.Application;

public final class ApplicationRefFactory implements Provider2 {
    public final Provider2<Application> applicationProvider;

    public ApplicationRefFactory(Provider2<Application> applicationProvider) {
        this.applicationProvider = applicationProvider;
    }

    @Override
    public final Object get() {
        Application application = this.applicationProvider.get();
        return new ApplicationRef(application);
    }
}
