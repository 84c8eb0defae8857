/*
 * Mutable per-sample bookkeeping: parallel arrays of offsets, times, sizes and flags alongside a
 * SampleBuffer allocator.
 */
package app.ads;

public final class SampleQueue2 {

  public long largestQueuedTimeUs;
  public int totalSamples;
  public UpstreamFormat upstream;
  public SampleBuffer allocator;

  public long offset;

  public boolean pendingFormat;
  public boolean needsFormat;
  public ByteArrayHolder format;
  public int capacity;
  public long[] offsets;
  public long[] timesUs;
  public int[] sizes;
  public int[] flags;
  public int[] sizeOffsets;
  public boolean[] keyframeFlags;
  public boolean[] encryptedFlags;
  public int length;
  public long lastTime;

  /**
   * Reallocates only when there is no buffer or the current one is too small, so a larger existing
   * buffer is kept. It then records the requested count and marks a format as both pending and
   * needed.
   */
  public final void ensureCapacity(int requiredCapacity) {
    if (allocator == null || allocator.capacity() < requiredCapacity) {
      allocator = new SampleBuffer(requiredCapacity);
    }
    this.totalSamples = requiredCapacity;
    pendingFormat = true;
    needsFormat = true;
  }
}
