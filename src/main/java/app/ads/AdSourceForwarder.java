/*
 * Holds a listener and adds it to the AdServiceInterface3 it is invoked on; a target of any other
 * type fails the cast.
 */
package app.ads;

/** Registers a listener with an {@link AdServiceInterface3}. */
public final class AdSourceForwarder implements RemoteInvocation {
    public final AdServiceListener source;

    public AdSourceForwarder(AdServiceListener source) {
        this.source = source;
    }

    @Override
    public final void invoke(Object adLoader) {
        ((AdServiceInterface3) adLoader).addListener(source);
    }
}
