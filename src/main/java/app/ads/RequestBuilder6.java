/*
 * Fluent builder: each setter returns a builder for chaining, and build yields a ProviderBase.
 */
package app.ads;

public interface RequestBuilder6 extends ExtensionBase {

  ProviderBase build();

  RequestBuilder6 setListener(StreamHolder listener);

  RequestBuilder6 setSchedule(Schedule schedule);

  RequestBuilder6 setPriority(AppSettings priority);

  RequestBuilder6 setLocation(SessionContext locator);

}
