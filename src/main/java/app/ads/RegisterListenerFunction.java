package app.ads;

/**
 * Registers a handler for the messages of one name on the JavaScript engine the chain yields, and
 * yields the same engine.
 */
public final class RegisterListenerFunction implements Function {
    public final String name;
    public final GmsgHandler handler;

    public RegisterListenerFunction(String name, GmsgHandler handler) {
        this.name = name;
        this.handler = handler;
    }

    @Override
    public final Object apply(Object engine) {
        ((JsHost) engine).addHandler(name, handler);
        return engine;
    }
}
