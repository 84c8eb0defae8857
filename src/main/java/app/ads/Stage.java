package app.ads;

/**
 * A stage that links to the next one.
 */
public interface Stage {

  ByteArrayWrapper getByteArrayWrapper();

  /** Returns the next stage in sequence. */
  Stage nextStage();
}
