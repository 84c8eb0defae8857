package app.ads;

/** A block of memory that sample bytes are written into. */
public final class Allocation {
    public final byte[] data;

    public Allocation(byte[] data) {
        this.data = data;
    }
}
