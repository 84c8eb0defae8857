/*
 * Builds an Event by writing through Event's static setters onto the builder's instance. Each
 * setter first calls copyOnWrite and clears isBuilt when the instance was already built. Each
 * setter returns the builder, so calls can be chained.
 */
package app.ads;

/** Builder for {@link Event}. */
public final class EventBuilder2 extends AbstractMessageBuilder
    implements LiteMessageOrBuilder {
  public EventBuilder2() {
    super(Event.getDefaultInstance());
  }

  /**
   * The token is not used, so this acts like the no-argument constructor.
   */
  public EventBuilder2(Placeholder6 token) {
    super(Event.getDefaultInstance());
  }

  public final EventBuilder2 setTimestamp(long timestamp) {
    if (isBuilt) {
      copyOnWrite();
      isBuilt = false;
    }
    Event.setTimestamp((Event) instance, timestamp);
    return this;
  }

  public final EventBuilder2 setName(String name) {
    if (isBuilt) {
      copyOnWrite();
      isBuilt = false;
    }
    Event.setName((Event) instance, name);
    return this;
  }

  public final EventBuilder2 setEnabled(boolean enabled) {
    if (isBuilt) {
      copyOnWrite();
      isBuilt = false;
    }
    Event.setEnabled((Event) instance, enabled);
    return this;
  }
}
