package app.ads;

/** Holds one box that it stands for. */
public class ChunkWrapperBase {
    public final Chunk chunk;

    public ChunkWrapperBase(Chunk chunk) {
        this.chunk = chunk;
    }
}
