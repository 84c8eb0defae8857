/*
 * Tracks frame timestamps in two FrameWindow buffers and reports a frame rate and window bounds.
 * addTimestamp feeds the current window. While that window is not full, a spare window is filled
 * in parallel, seeded with the previous timestamp, and it swaps in as the current window once it
 * fills. Every getter except getFrameCount returns a value only while the current window is full,
 * and otherwise returns -9223372036854775807 (or -1 for the rate). reset clears both windows and
 * all counters.
 */
package app.ads;

public final class FrameTimingTracker {
   public FrameWindow currentWindow;
   public FrameWindow spareWindow;
   public boolean pendingSwap;
   public long lastTimeUs;
   public int frameCount;

   public FrameTimingTracker() {
      this.currentWindow = new FrameWindow();
      this.spareWindow = new FrameWindow();
      this.lastTimeUs = -9223372036854775807L;
   }

   public final long getWindowStart() {
      return this.currentWindow.isFull() ? this.currentWindow.getFirst() : -9223372036854775807L;
   }

   public final float getFrameRate() {
      return this.currentWindow.isFull() ? (float)(1.0E9D / (double)this.currentWindow.getLast()) : -1.0F;
   }

   public final boolean isFilled() {
      return this.currentWindow.isFull();
   }

   public final long getWindowEnd() {
      return this.currentWindow.isFull() ? this.currentWindow.getLast() : -9223372036854775807L;
   }

   public final void reset() {
      this.currentWindow.clear();
      this.spareWindow.clear();
      this.pendingSwap = false;
      this.lastTimeUs = -9223372036854775807L;
      this.frameCount = 0;
   }

   public final void addTimestamp(long timestampUs) {
      this.currentWindow.add(timestampUs);
      if (this.currentWindow.isFull()) {
         this.pendingSwap = false;
      } else if (this.lastTimeUs != -9223372036854775807L) {
         // A new spare run starts when none is pending or the spare is empty, so each run begins
         // with the previous timestamp and then the new one.
         if (!this.pendingSwap || this.spareWindow.isEmpty()) {
            this.spareWindow.clear();
            this.spareWindow.add(this.lastTimeUs);
         }

         this.pendingSwap = true;
         this.spareWindow.add(timestampUs);
      }

      if (this.pendingSwap && this.spareWindow.isFull()) {
         FrameWindow tmp = this.currentWindow;
         this.currentWindow = this.spareWindow;
         this.spareWindow = tmp;
         this.pendingSwap = false;
      }

      this.lastTimeUs = timestampUs;
      // frameCount counts timestamps added while the current window is not full, and drops back to
      // 0 whenever it is full.
      this.frameCount = this.currentWindow.isFull() ? 0 : this.frameCount + 1;
   }

   public final int getFrameCount() {
      return this.frameCount;
   }
}
