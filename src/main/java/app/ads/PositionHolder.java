package app.ads;

/** Where an extractor's read asks to continue reading from. */
public final class PositionHolder {
    public long position;
}
