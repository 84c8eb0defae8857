/*
 * Encodes primitive values into a fixed byte array, in little-endian fixed-width form and in
 * base-128 varint form, and counts how many bytes it has written. Each writer stores at position
 * and advances it, then adds its byte count to totalBytesWritten, so the two move together.
 * Subclasses decide when the buffer is drained. No method here compares position with limit, so
 * callers must know room remains before they write.
 */
package app.ads;

public abstract class ArrayCodedOutput extends OutputWriter {
   /**
    * The only allocation happens in the constructor, so this array keeps the length chosen there.
    */
   public final byte[] buffer;
   public final int limit;
   public int totalBytesWritten;
   public int position;

   /**
    * Rejects negative sizes and raises small ones to 20 bytes, so a size of 0 or 5 gives a 20-byte
    * buffer and a limit of 20.
    */
   public ArrayCodedOutput(int size) {
      super(null);
      if (size < 0) {
         throw new IllegalArgumentException("bufferSize must be >= 0");
      } else {
         this.buffer = new byte[Math.max(size, 20)];
         this.limit = this.buffer.length;
      }
   }

   public final void writeByte(byte data) {
      byte[] target = this.buffer;
      int index = this.position++;
      target[index] = data;
      ++this.totalBytesWritten;
   }

   /**
    * Always throws UnsupportedOperationException for this writer.
    */
   @Override
   public final int spaceLeft() {
      throw new UnsupportedOperationException("spaceLeft() can only be called on CodedOutputStreams that are writing to a flat array or ByteBuffer.");
   }

   /**
    * Writes the eight bytes lowest first, so 0x0102030405060708 is stored as 08 07 06 05 04 03 02
    * 01.
    */
   public final void writeFixed64(long value) {
      byte[] target = this.buffer;
      int index = this.position++;
      target[index] = (byte)((int)(255L & value));
      target = this.buffer;
      index = this.position++;
      target[index] = (byte)((int)(255L & value >> 8));
      target = this.buffer;
      index = this.position++;
      target[index] = (byte)((int)(255L & value >> 16));
      target = this.buffer;
      index = this.position++;
      target[index] = (byte)((int)(255L & value >> 24));
      target = this.buffer;
      index = this.position++;
      target[index] = (byte)((int)(255L & value >> 32));
      target = this.buffer;
      index = this.position++;
      target[index] = (byte)((int)(255L & value >> 40));
      target = this.buffer;
      index = this.position++;
      target[index] = (byte)((int)(255L & value >> 48));
      target = this.buffer;
      index = this.position++;
      target[index] = (byte)((int)(255L & value >> 56));
      this.totalBytesWritten += 8;
   }

   /**
    * Emits seven bits per byte, low bits first, and sets the top bit on every byte except the
    * last. For 300 the loop writes 0xAC (44 | 128) and then 2. A negative value goes through the
    * unsigned shift and takes five bytes.
    */
   public final void writeVarint32(int value) {
      // The fast path writes through unsafe array access.
      if (OutputWriter.hasUnsafeArrayOperations()) {
         long start = (long)this.position;
         for (; (value & -128) != 0; value >>>= 7) {
            UnsafeAccess.putByte(this.buffer, (long)this.position++, (byte)(value & 127 | 128));
         }
         UnsafeAccess.putByte(this.buffer, (long)this.position++, (byte)value);
         int end = this.position;
         // Both paths add the same count; here it is the distance that position moved.
         this.totalBytesWritten += (int)((long)end - start);
      } else {
         for (; (value & -128) != 0; value >>>= 7) {
            byte[] target = this.buffer;
            int index = this.position++;
            target[index] = (byte)(value & 127 | 128);
            ++this.totalBytesWritten;
         }

         byte[] target = this.buffer;
         int index = this.position++;
         target[index] = (byte)value;
         ++this.totalBytesWritten;
      }
   }

   /**
    * Uses the same varint scheme on 64 bits. Any negative value takes ten bytes, because its top
    * set bit is bit 63.
    */
   public final void writeVarint64(long value) {
      // The fast path writes through unsafe array access.
      if (OutputWriter.hasUnsafeArrayOperations()) {
         long start = (long)this.position;
         for (; (-128L & value) != 0L; value >>>= 7) {
            UnsafeAccess.putByte(this.buffer, (long)this.position++, (byte)((int)value & 127 | 128));
         }
         UnsafeAccess.putByte(this.buffer, (long)this.position++, (byte)((int)value));
         int end = this.position;
         this.totalBytesWritten += (int)((long)end - start);
      } else {
         for (; (-128L & value) != 0L; value >>>= 7) {
            byte[] target = this.buffer;
            int index = this.position++;
            target[index] = (byte)((int)value & 127 | 128);
            ++this.totalBytesWritten;
         }

         byte[] target = this.buffer;
         int index = this.position++;
         target[index] = (byte)((int)value);
         ++this.totalBytesWritten;
      }
   }

   /**
    * Writes the four bytes lowest first, so 0x12345678 is stored as 78 56 34 12.
    */
   public final void writeFixed32(int value) {
      byte[] target = this.buffer;
      int index = this.position++;
      target[index] = (byte)(value & 255);
      target = this.buffer;
      index = this.position++;
      target[index] = (byte)(value >> 8 & 0xFF);
      target = this.buffer;
      index = this.position++;
      target[index] = (byte)(value >> 16 & 0xFF);
      target = this.buffer;
      index = this.position++;
      target[index] = (byte)(value >> 24 & 0xFF);
      this.totalBytesWritten += 4;
   }
}
