/*
 * Abstract session whose subclasses supply the listener set, view initializer, renderer, clock and
 * decoder components.
 */
package app.ads;

public abstract class BaseSession extends SessionRoot {
    @Override
    public abstract OneShotListenerSet getSession();

    public abstract AdViewInitializer getSource();

    public abstract RenderSource getRenderer();

    public abstract ClockSource getClock();

    public abstract ComponentImpl getDecoder();
}
