package app.ads;

/** A node of a sample queue's chain of blocks, covering the stream bytes from startPosition to endPosition. */
public final class AllocationNode {
    public final long startPosition;
    public final long endPosition;
    public boolean allocated;
    public Allocation allocation;
    public AllocationNode next;

    public AllocationNode(long startPosition, int length) {
        this.startPosition = startPosition;
        this.endPosition = startPosition + length;
    }
}
