package app.ads;

/**
 * Adds nothing to ChunkWrapperBase beyond a concrete final type.
 */
public final class ChunkWrapper extends ChunkWrapperBase {

  /**
   * @param chunk The source.
   */
  public ChunkWrapper(Chunk chunk) {
    super(chunk);
  }
}
