package app.ads;

/** Makes the listener set that each native ad's HTML asset web view is initialized with. */
public final class BaseConfig {
    public final CompositeListener2 create() {
        return new CompositeListener2();
    }
}
