/*
 * Contract for a builder that accepts Settings and exposes a ClientProvider session.
 */
package app.core;

public interface RequestBuilder {
    ClientProvider getSession();

    RequestBuilder withConfig(Settings settings);
}
