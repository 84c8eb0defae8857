/*
 * Builder that fills in a PlaybackStats message, starting from its default instance. Each setter
 * passes its value to a static PlaybackStats setter on the instance being built, then returns the
 * builder for chaining. The builder's method names differ from the fields they write: setFlags
 * stores the error code, setCode the cache size, setOffset the total bytes, and so on, so go by
 * the method each one calls. When isBuilt is set, a setter first calls copyOnWrite and clears the
 * flag, so only the first write after a build makes that call.
 */
package app.ads;

public final class EventBuilder extends AbstractMessageBuilder implements LiteMessageOrBuilder {
  public final EventBuilder setFlags(int i) {
    if (isBuilt) {
      copyOnWrite();
      isBuilt = false;
    }
    PlaybackStats.setErrorCode((PlaybackStats) instance, i);
    return this;
  }

  public final EventBuilder setCode(int i) {
    if (isBuilt) {
      copyOnWrite();
      isBuilt = false;
    }
    PlaybackStats.setCacheSize((PlaybackStats) instance, i);
    return this;
  }

  public final EventBuilder setSize(int i) {
    if (isBuilt) {
      copyOnWrite();
      isBuilt = false;
    }
    PlaybackStats.setSampleCount((PlaybackStats) instance, i);
    return this;
  }

  public final EventBuilder setCount(int i) {
    if (isBuilt) {
      copyOnWrite();
      isBuilt = false;
    }
    PlaybackStats.setQueueSize((PlaybackStats) instance, i);
    return this;
  }

  /**
   * Takes a raw Iterable and hands it unchanged to PlaybackStats.addAllItems; its element type is
   * not checked here.
   */
  public final EventBuilder addAllItems(Iterable iterable) {
    if (isBuilt) {
      copyOnWrite();
      isBuilt = false;
    }
    PlaybackStats.addAllItems((PlaybackStats) instance, iterable);
    return this;
  }

  public final EventBuilder setLevel(int i) {
    if (isBuilt) {
      copyOnWrite();
      isBuilt = false;
    }
    PlaybackStats.setFrameCount((PlaybackStats) instance, i);
    return this;
  }

  public final EventBuilder setTimestamp(long l) {
    if (isBuilt) {
      copyOnWrite();
      isBuilt = false;
    }
    PlaybackStats.setStartTime((PlaybackStats) instance, l);
    return this;
  }

  public final EventBuilder setSource(PlayerState playbackSource) {
    if (isBuilt) {
      copyOnWrite();
      isBuilt = false;
    }
    PlaybackStats.setState((PlaybackStats) instance, playbackSource);
    return this;
  }

  public final EventBuilder setKind(int i) {
    if (isBuilt) {
      copyOnWrite();
      isBuilt = false;
    }
    PlaybackStats.setRetryCount((PlaybackStats) instance, i);
    return this;
  }

  public final EventBuilder setMetadata(PlaybackConfig playbackConfig) {
    if (isBuilt) {
      copyOnWrite();
      isBuilt = false;
    }
    PlaybackStats.setConfig((PlaybackStats) instance, playbackConfig);
    return this;
  }

  public final EventBuilder setDuration(long l) {
    if (isBuilt) {
      copyOnWrite();
      isBuilt = false;
    }
    PlaybackStats.setBufferedBytes((PlaybackStats) instance, l);
    return this;
  }

  public final EventBuilder setOffset(long l) {
    if (isBuilt) {
      copyOnWrite();
      isBuilt = false;
    }
    PlaybackStats.setTotalBytes((PlaybackStats) instance, l);
    return this;
  }

  public EventBuilder() {
    super(PlaybackStats.getDefaultInstance());
  }

  /**
   * The argument is ignored, so this constructor behaves exactly like the no-argument one.
   */
  public EventBuilder(Placeholder6 placeholder6) {
    super(PlaybackStats.getDefaultInstance());
  }
}
