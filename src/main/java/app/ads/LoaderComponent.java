package app.ads;

/**
 * The builder of a loader component (AppComponent7.newLoaderComponent): the settings and the
 * session context it is built for are required, the rest of ExtensionBase is optional.
 */
public interface LoaderComponent extends ExtensionBase {
    LoaderComponent setAppComponent(AppSettings appComponent);

    LoaderComponent setRequestComponent(SessionContext requestComponent);
}
