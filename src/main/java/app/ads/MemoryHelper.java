package app.ads;

import libcore.io.Memory;

/**
 * STATUS is always 0, and getMemoryClass returns libcore's Memory class.
 */
public final class MemoryHelper {
   public static final int STATUS;

   static {
      STATUS = 0;
      // Resolves libcore's Memory class when this class is loaded.
      Class<Memory> memoryClass = Memory.class;
   }

   public static Class getMemoryClass() {
      return Memory.class;
   }
}
