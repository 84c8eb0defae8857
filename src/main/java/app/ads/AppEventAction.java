package app.ads;

/** Hands an app event, its name and info, to an {@link AdEventForwarder2}. */
public final class AppEventAction implements ValueCallback2 {
    public final String name;
    public final String info;

    public AppEventAction(String name, String info) {
        this.name = name;
        this.info = info;
    }

    @Override
    public final void accept(Object listener) {
        ((AdEventForwarder2) listener).onAppEvent(name, info);
    }
}
