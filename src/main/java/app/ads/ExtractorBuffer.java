package app.ads;

import java.io.EOFException;
import java.util.Arrays;

public final class ExtractorBuffer {
  public final PageHeader pageHeader;
  public final ParsableByteArray dataBuffer;

  public int segmentIndex;
  public int laceIndex;
  public boolean continued;

  public ExtractorBuffer() {
    pageHeader = new PageHeader();
    // 255 laces of 255 bytes each is the most one page can carry.
    dataBuffer = new ParsableByteArray(new byte[65025], 0);
    // -1 means the next read starts at a page header.
    segmentIndex = -1;
  }

  public final PageHeader getPageHeader() {
    return pageHeader;
  }

  public final ParsableByteArray getDataBuffer() {
    return dataBuffer;
  }

  public final void reset() {
    pageHeader.reset();
    dataBuffer.reset(0);
    segmentIndex = -1;
    continued = false;
  }

  public final void ensureCapacity() {
    // Shrinks the buffer back to 255 * 255 = 65025 bytes unless it holds more data than that.
    ParsableByteArray buffer = dataBuffer;
    if (buffer.getData().length == 65025) {
      return;
    }
    byte[] oldData = buffer.getData();
    int newLimit = Math.max(65025, buffer.getPosition());
    buffer.reset(Arrays.copyOf(oldData, newLimit), buffer.getPosition());
  }

  public final boolean readPage(ExtractorInput input) throws EOFException, RetryableIOException {
    // A packet was returned last time, so this call starts a new one.
    if (continued) {
      continued = false;
      dataBuffer.reset(0);
    }

    while (!continued) {
      if (segmentIndex < 0) {
        // We're at the start of a page.
        if (!pageHeader.populate(input, -1L) || !pageHeader.readHeader(input, true)) {
          return false;
        }
        int segmentCount = pageHeader.headerSize;
        int firstSegmentIndex = 0;
        // Type bit 1 with an empty buffer means the page opens with the tail of an unread packet.
        if ((pageHeader.type & 1) == 1 && dataBuffer.getPosition() == 0) {
          // The page continues a packet whose start was not read; its laces are skipped too.
          segmentCount += readLacedSize(0);
          firstSegmentIndex = laceIndex;
        }
        if (!StreamUtil.skipFullyQuietly(input, segmentCount)) {
          return false;
        }
        segmentIndex = firstSegmentIndex;
      }
      int size = readLacedSize(segmentIndex);
      // index is the first lace after this packet's laces.
      int index = segmentIndex + laceIndex;
      if (size > 0) {
        dataBuffer.ensureCapacity(dataBuffer.getPosition() + size);
        if (!StreamUtil.readFullyQuietly(
            input, dataBuffer.getData(), dataBuffer.getPosition(), size)) {
          return false;
        }
        dataBuffer.skipBytes(size);
        // A last lace shorter than 255 ends the packet. A 255 lace means it continues on the next
        // page.
        continued = pageHeader.segmentSizes[index - 1] != 255;
      }
      // Check whether the next lace is the start of a new page.
      segmentIndex = index == pageHeader.pageSegmentCount ? -1 : index;
    }
    return true;
  }

  /**
   * Sums lace sizes until one is below 255 or the page ends, and leaves the count in laceIndex.
   * Laces 255, 255, 10 give 520 with laceIndex 3.
   */
  public final int readLacedSize(int firstLaceIndex) {
    int size = 0;
    laceIndex = 0;
    while (laceIndex + firstLaceIndex < pageHeader.pageSegmentCount) {
      int segmentSize = pageHeader.segmentSizes[laceIndex + firstLaceIndex];
      size += segmentSize;
      laceIndex++;
      // A lace of 255 bytes continues the packet in the next lace.
      if (segmentSize != 255) {
        break;
      }
    }
    return size;
  }
}
