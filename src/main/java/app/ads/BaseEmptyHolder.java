package app.ads;

/**
 * Has no state; subclasses inherit only the no-argument constructor.
 */
public class BaseEmptyHolder {

    /**
     * Creates a new instance of {@code BaseEmptyHolder}.
     */
    public BaseEmptyHolder() {
    }
}
