package app.ads;

/**
 * The base of {@link FutureWrapper}: a future that is completed once, through set, setException
 * or setFuture, with the listeners of a {@link ListenableFuture}.
 */
public abstract class BaseFuture extends ResultFuture {
}
