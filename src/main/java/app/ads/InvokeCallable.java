/*
 * Wraps target.onInitSuccess(argument) as a Callable, so the call can run wherever a Callable is
 * accepted. call() returns null.
 */
package app.ads;

import java.util.concurrent.Callable;

public final class InvokeCallable implements Callable {
    public final AdapterInitializer target;
    public final Request argument;

    public InvokeCallable(AdapterInitializer target, Request request) {
        this.target = target;
        this.argument = request;
    }

    @Override
    public final Object call() {
        this.target.onInitSuccess(this.argument);
        return null;
    }
}
