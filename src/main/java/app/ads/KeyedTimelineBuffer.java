/*
 * Holds values under nondecreasing int keys in a SparseArray. For a position, it returns the value
 * whose key is the largest one not above it. A cursor, currentIndex, remembers the last lookup so
 * nearby positions take few steps. Values dropped by replacement, trimBefore or clear are passed
 * to BufferUtil.recycle.
 */
package app.ads;

import android.util.SparseArray;

public final class KeyedTimelineBuffer {
   public final Recycler recycler;
   public final SparseArray entries;
   public int currentIndex;

   public KeyedTimelineBuffer(Recycler recycler) {
      this.recycler = recycler;
      this.entries = new SparseArray();
      this.currentIndex = -1;
   }

   public final void clear() {
      for(int i = 0; i < this.entries.size(); ++i) {
         BufferUtil.recycle((TimelineEntry)this.entries.valueAt(i));
      }

      this.currentIndex = -1;
      this.entries.clear();
   }

   public final Object get(int index) {
      if (this.currentIndex == -1) {
         this.currentIndex = 0;
      }

      // Walks the cursor down, then up. With keys 0, 10 and 20, get(15) ends at key 10, and
      // get(-5) stays at the first entry, key 0.
      for(; this.currentIndex > 0 && index < this.entries.keyAt(this.currentIndex); --this.currentIndex) {
      }

      while(this.currentIndex < this.entries.size() - 1 && index >= this.entries.keyAt(this.currentIndex + 1)) {
         ++this.currentIndex;
      }

      return this.entries.valueAt(this.currentIndex);
   }

   public final void append(int key, Object value) {
      int index = this.currentIndex;
      boolean inOrder = true;
      if (index == -1) {
         Checks.checkState(this.entries.size() == 0);
         this.currentIndex = 0;
      }

      if (this.entries.size() > 0) {
         int lastKey = this.entries.keyAt(this.entries.size() - 1);
         if (key < lastKey) {
            inOrder = false;
         }

         Checks.checkState(inOrder);
         // An equal key replaces the last value, so the old value is recycled first; a smaller key
         // fails the state check above.
         if (lastKey == key) {
            BufferUtil.recycle((TimelineEntry)this.entries.valueAt(this.entries.size() - 1));
         }
      }

      this.entries.append(key, value);
   }

   public final boolean isEmpty() {
      return this.entries.size() == 0;
   }

   public final void trimBefore(int index) {
      // The loop bound keeps the last entry, and the scan stops once the next key is greater than
      // index. Each removal moves the cursor down by one while it is above 0.
      for(int pos = 0; pos < this.entries.size() - 1; ++pos) {
         int next = pos + 1;
         if (index < this.entries.keyAt(next)) {
            break;
         }

         BufferUtil.recycle((TimelineEntry)this.entries.valueAt(pos));
         this.entries.removeAt(pos);
         int current = this.currentIndex;
         if (current > 0) {
            this.currentIndex = current - 1;
         }
      }

   }

   public final Object getLast() {
      return this.entries.valueAt(this.entries.size() - 1);
   }
}
