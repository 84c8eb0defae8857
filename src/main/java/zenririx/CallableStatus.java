/*
 * A failed StatusResult with code 1 and recovery mode 5 whose description comes from a Callable
 * only when describe is called. Any exception from the callable is rethrown wrapped in a
 * RuntimeException.
 */
package zenririx;

import java.util.concurrent.Callable;

public final class CallableStatus extends StatusResult {
    public final Callable callable;

    public CallableStatus(Callable callable, Constants constants) {
        super(false, 1, 5, null, null, null);
        this.callable = callable;
    }

    @Override
    public final String describe() {
        try {
            return (String) this.callable.call();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
