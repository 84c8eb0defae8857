package app.api.internal;

import android.os.RemoteException;

/** Consumes two values.
 *
 * @param <T> Type of the first argument to the callback
 * @param <U> Type of the second argument to the callback.
 *
 */
public interface PairCallback<T, U> {

    /** Accepts two values whose type is specified by the generic type arguments.
     *
     * @param t First value (of type T) for the callback.
     * @param u Second value (of type U) for the callback.
     */
    void accept(T t, U u) throws RemoteException;
}
