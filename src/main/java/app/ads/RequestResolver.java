/*
 * Turns a Request into a ResolvedRequest, or throws ResolveException.
 */
package app.ads;

public interface RequestResolver {
    ResolvedRequest resolve(Request request) throws ResolveException;
}
