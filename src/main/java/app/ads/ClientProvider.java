/*
 * Function that maps an input object to a future service result.
 */
package app.ads;

public abstract interface ClientProvider extends Function {
    public abstract ListenableFuture getService(Object obj);
}
