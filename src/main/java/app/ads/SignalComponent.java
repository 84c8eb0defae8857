package app.ads;

/**
 * The builder of a signals component (AppComponent7.newSignalComponent): its module and the
 * session context it is built for are required before build.
 */
public interface SignalComponent extends ExtensionBase {
    SignalComponent setModule(AppSettings module);

    SignalComponent setDependency(SessionContext dependency);

    @Override
    BaseSource build();
}
