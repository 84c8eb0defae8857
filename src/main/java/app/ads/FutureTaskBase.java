package app.ads;

/**
 * Work that completes a future: run() computes the result with set(), then hands it on with
 * set(result), or hands the failure to setException. It does nothing once the future is done.
 */
public abstract class FutureTaskBase implements Runnable {
    @Override
    public final void run() {
        if (isDone()) {
            return;
        }
        Object result;
        try {
            result = set();
        } catch (Throwable e) {
            setException(e);
            return;
        }
        set(result);
    }

    public abstract boolean isDone();

    public abstract Object set() throws Exception;

    public abstract void set(Object result);

    public abstract void setException(Throwable failure);

    public abstract String describe();

    @Override
    public String toString() {
        return describe();
    }
}
