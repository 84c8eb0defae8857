package app.ads;

/**
 * Turns one value into another; a future's transform applies it to the future's result.
 */
public interface Function {
    Object apply(Object input) throws Exception;
}
