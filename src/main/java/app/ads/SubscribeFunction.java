package app.ads;

/**
 * Subscribes a handler to the messages of one name on the JavaScript engine the chain yields, and
 * yields a future of the same engine.
 */
public final class SubscribeFunction implements AsyncFunction {
    public final String name;
    public final GmsgHandler handler;

    public SubscribeFunction(String name, GmsgHandler handler) {
        this.name = name;
        this.handler = handler;
    }

    @Override
    public final ListenableFuture apply(Object engine) {
        ((JsHost) engine).addHandler(name, handler);
        return FutureUtil.immediateFuture(engine);
    }
}
