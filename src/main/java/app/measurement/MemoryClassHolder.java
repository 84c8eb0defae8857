package app.measurement;

import libcore.io.Memory;

/** Holds a reference to libcore's Memory class. */
public final class MemoryClassHolder {
  public static final int FLAGS;

  static {
    FLAGS = 0;
    Class<Memory> memoryClass = Memory.class;
  }

  public static Class getMemoryClass() {
    return Memory.class;
  }
}
