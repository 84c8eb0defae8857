package app.ads;

/** Holds the shared {@link ActionProvider} instance. */
public final class ActionProviderHolder {
    /**
     * Created once when the class loads, then shared by every caller.
     */
    public static final ActionProvider provider = new ActionProvider();

    public static ActionProvider getActionProvider() {
        return provider;
    }
}
