/*
 * Reads back-to-back ID3 tags at the start of the input, decoding only the first into Metadata and
 * skipping later ones. Each header is peeked into id3Header; when no header or no ID3 marker
 * follows, the peek position is reset and the counted tag bytes are skipped, so reading resumes
 * after the tags. Returns null when no tag is found.
 */
package app.ads;

import java.io.EOFException;

public final class Id3Parser {

  public final ParsableByteArray id3Header;

  public Id3Parser() {
    id3Header = new ParsableByteArray(ID3_HEADER_LENGTH);
  }

  /**
   * @param input        A reader for peek tag header.
   */
  public final Metadata parseId3(ExtractorInput input, ExtractorOutput output) throws EOFException {

    Metadata metadata = null;
    int bytesRead = 0;
    while (true) {
      // End of input also ends the scan, since peekId3Header turns an EOFException into false.
      if (!peekId3Header(input, id3Header)) {
        break;
      }
      if (id3Header.readUnsignedInt24() != ID3_TAG) {
        break;
      }
      id3Header.skipBytes(3); // version (2) + flags (1)
      // The size excludes the 10-byte header; a size of 1000 gives a totalTagSize of 1010.
      int tagSize = id3Header.readSynchSafeInt();
      int totalTagSize = ID3_HEADER_LENGTH + tagSize;
      if (metadata == null) {
        byte[] id3Data = new byte[totalTagSize];
        System.arraycopy(id3Header.getData(), 0, id3Data, 0, ID3_HEADER_LENGTH);
        ((BufferedExtractorInput) input).peekFully(id3Data, ID3_HEADER_LENGTH, tagSize, false);
        metadata = Id3Decoder.decode(id3Data, totalTagSize);
      } else {
        ((BufferedExtractorInput) input).skipFully(tagSize, false);
      }
      bytesRead += totalTagSize;
    }
    input.resetPeekPosition();
    ((BufferedExtractorInput) input).skipFully(bytesRead, false);
    return metadata;
  }

  private boolean peekId3Header(ExtractorInput input, ParsableByteArray buffer) {
    try {
      input.peekFully(buffer.getData(), 0, ID3_HEADER_LENGTH, false);
    } catch (EOFException e) {
      return false;
    }
    buffer.setPosition(0);
    return true;
  }


  private static final int ID3_HEADER_LENGTH = 10;
  private static final int ID3_TAG = 0x00494433; // 'ID3' [73,68,51]
}
