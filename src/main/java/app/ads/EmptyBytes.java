package app.ads;

/**
 * Holds a shared empty byte array.
 */
public final class EmptyBytes {
   /**
    * It has length zero, so callers sharing this one instance cannot see each other's writes.
    */
   public static final byte[] EMPTY_BYTES = new byte[0];
}
