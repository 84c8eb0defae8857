package app.ads;

/** A listener that ServiceProvider2 pairs with the default executor. */
public interface CallbackFactory {
}
