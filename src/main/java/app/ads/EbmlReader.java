/*
 * Sniffs an EBML container through peek calls. readHeader scans for the header ID, reads the
 * header size, then walks its child elements, using readVarint for each ID and size; both methods
 * add every byte they peek to peekedId, which serves as the running peek offset.
 */
package app.ads;

import java.io.EOFException;

public final class EbmlReader {
    public int peekedId;
    public final ParsableByteArray buffer = new ParsableByteArray(8);

    // Looks for the EBML header within the first kilobyte and checks that its child elements fill the declared header size exactly.
    public final boolean readHeader(ExtractorInput input) throws EOFException, InterruptedException {
        long inputLength = input.getLength();
        long searchLength = inputLength;
        // Unknown length (-1) or inputs over 1 KiB limit the search to the first 1024 bytes.
        if (searchLength == -1 || searchLength > 1024) {
            searchLength = 1024;
        }
        int bytesToSearch = (int) searchLength;
        input.peekFully(this.buffer.getData(), 0, 4, false);
        long tag = this.buffer.readUnsignedInt();
        this.peekedId = 4;
        // 440786851 is the EBML header element ID (0x1A45DFA3).
        while (tag != 440786851) {
            int peeked = this.peekedId + 1;
            this.peekedId = peeked;
            if (peeked == bytesToSearch) {
                return false;
            }
            input.peekFully(this.buffer.getData(), 0, 1, false);
            // Slides the 4-byte window forward one byte, keeping the low 24 bits and appending the
            // new byte.
            tag = ((tag << 8) & 0xFFFFFF00L) | (this.buffer.getData()[0] & 255);
        }
        long headerSize = readVarint(input);
        long headerStart = this.peekedId;
        if (headerSize == Long.MIN_VALUE) {
            return false;
        }
        // A header that would reach or pass the end of a known-length input is rejected.
        if (inputLength != -1 && headerStart + headerSize >= inputLength) {
            return false;
        }
        while (true) {
            int position = this.peekedId;
            // headerStart is the offset just after the size varint, so children must end exactly
            // at headerStart + headerSize; overshooting returns false.
            if (position < headerStart + headerSize) {
                if (readVarint(input) == Long.MIN_VALUE) {
                    return false;
                }
                long elementSize = readVarint(input);
                if (elementSize < 0) {
                    return false;
                }
                if (elementSize != 0) {
                    int skip = (int) elementSize;
                    input.advancePeekPosition(skip);
                    this.peekedId += skip;
                }
            } else {
                if (position == headerStart + headerSize) {
                    return true;
                }
                return false;
            }
        }
    }

    public final long readVarint(ExtractorInput input) throws EOFException, InterruptedException {
        input.peekFully(this.buffer.getData(), 0, 1, false);
        int firstByte = this.buffer.getData()[0] & 255;
        if (firstByte == 0) {
            // A zero first byte has no length marker, which is signalled by Long.MIN_VALUE.
            return Long.MIN_VALUE;
        }
        int lengthMask = 128;
        int extraBytes = 0;
        while ((firstByte & lengthMask) == 0) {
            lengthMask >>= 1;
            extraBytes++;
        }
        // Example: a first byte 0x40 then 0x05 stops the mask at 64 with one extra byte, giving (0
        // << 8) + 5 = 5 and advancing peekedId by 2.
        int value = firstByte & (~lengthMask);
        input.peekFully(this.buffer.getData(), 1, extraBytes, false);
        for (int i = 0; i < extraBytes; i++) {
            value = (value << 8) + (this.buffer.getData()[i + 1] & 255);
        }
        this.peekedId += extraBytes + 1;
        return value;
    }
}
