package app.ads;

/** What holds boxes: a file or a box that nests others. */
public interface ChunkContainer {
}
