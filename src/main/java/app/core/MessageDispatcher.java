/*
 * Wraps each dispatched name, message and handler array in a DispatchTask and submits it to the
 * stored executor. That executor decides when, and on which thread, the handlers run.
 */
package app.core;

import java.util.concurrent.Executor;

public final class MessageDispatcher {
    public final Executor executor;

    public MessageDispatcher(Executor executor) {
        this.executor = executor;
    }

    public final Executor getExecutor() {
        return this.executor;
    }

    public final void dispatch(String name, String message, JsMessageHandler... handlers) {
        this.executor.execute(new DispatchTask(name, message, handlers));
    }
}
