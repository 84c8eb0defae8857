/*
 * Builder interface whose setters take a session context or app settings and return a builder for
 * chaining.
 */
package app.ads;

public interface RequestBuilder extends ExtensionBase {
    RequestBuilder withRequest(SessionContext requestContext);

    RequestBuilder withFilter(AppSettings filter);
}
