package app.ads;

/** Delivers responses; the first argument of {@link HandlerExecutor}'s constructor. */
public interface ResponseDelivery {
}
