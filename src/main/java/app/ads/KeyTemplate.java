package app.ads;

/** A registry configuration; registration itself goes through {@link Registry}. */
public final class KeyTemplate {
    public static KeyTemplate create() {
        return new KeyTemplate();
    }
}
