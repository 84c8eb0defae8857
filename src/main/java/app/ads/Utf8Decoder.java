package app.ads;

import java.nio.ByteBuffer;

/** Decodes and validates UTF-8 byte sequences. */
public abstract class Utf8Decoder {

  /** Decodes {@code size} bytes of {@code bytes}, beginning at {@code index}, into a string. */
  public abstract String decodeString(byte[] bytes, int index, int size);

  /** Decodes {@code size} bytes of {@code buffer}, beginning at {@code offset}, into a string. */
  public static final String decodeBuffer(ByteBuffer buffer, int offset, int size)
      throws InvalidProtocolBufferException {
    // OR-ing is negative if any operand is, so one test rejects a negative offset, a negative size
    // or a range past the limit: limit 10, offset 4, size 7 gives -1.
    if ((offset | size | buffer.limit() - offset - size) < 0) {
      throw new ArrayIndexOutOfBoundsException(
          String.format("buffer limit=%d, index=%d, limit=%d", buffer.limit(), offset, size));
    }
    // The check above ensures offset + size <= limit, so this sum cannot overflow.
    int offsetLimit = offset + size;

    // The longest possible resulting String is the same as the number of input bytes, when it is
    // all ASCII. For other cases, this over-allocates and we will truncate in the end.
    char[] resultArr = new char[size];
    int resultPos = 0;

    // Fast path for a leading run of ASCII bytes; stops at the first non-ASCII byte.
    while (offset < offsetLimit) {
      byte b = buffer.get(offset);
      if (!Utf8Checker.isAscii(b)) {
        break;
      }
      offset++;
      resultArr[resultPos++] = (char) b;
    }

    while (offset < offsetLimit) {
      byte byte1 = buffer.get(offset++);
      if (Utf8Checker.isAscii(byte1)) {
        resultArr[resultPos++] = (char) byte1;
        // Consume any further run of ASCII bytes in a tight loop.
        while (offset < offsetLimit) {
          byte b = buffer.get(offset);
          if (!Utf8Checker.isAscii(b)) {
            break;
          }
          offset++;
          resultArr[resultPos++] = (char) b;
        }
      } else if (Utf8Checker.isTwoByteLead(byte1)) {
        // A two-byte lead needs one more byte inside the range.
        if (offset >= offsetLimit) {
          throw InvalidProtocolBufferException.truncatedMessage();
        }
        Utf8Checker.decodeTwoByte(byte1, buffer.get(offset++), resultArr, resultPos++);
      } else if (Utf8Checker.isThreeByteLead(byte1)) {
        // Needs two more bytes, so offset may be at most offsetLimit - 2.
        if (offset >= offsetLimit - 1) {
          throw InvalidProtocolBufferException.truncatedMessage();
        }
        Utf8Checker.decodeThreeByte(
            byte1, buffer.get(offset++), buffer.get(offset++), resultArr, resultPos++);
      } else {
        // Every other non-ASCII lead is read as four bytes and needs three more.
        if (offset >= offsetLimit - 2) {
          throw InvalidProtocolBufferException.truncatedMessage();
        }
        Utf8Checker.decodeUtf8FourByteSequence(
            byte1,
            buffer.get(offset++),
            buffer.get(offset++),
            buffer.get(offset++),
            resultArr,
            resultPos);
        // A four-byte sequence fills two chars.
        resultPos += 2;
      }
    }
    // Only the filled prefix of the over-sized array becomes the string.
    return new String(resultArr, 0, resultPos);
  }

  /**
   * True only when validation from state 0 ends back in state 0, so a sequence cut off at the end
   * of the range fails.
   */
  public final boolean isValidUtf8(byte[] bytes, int startIndex, int endIndex) {
    return partialValidate(0, bytes, startIndex, endIndex) == 0;
  }

  /**
   * Validates a range of {@code array} starting in {@code state} and returns the resulting state;
   * 0 means the bytes form complete UTF-8 sequences.
   */
  public abstract int partialValidate(int state, byte[] array, int offset, int length);
}
