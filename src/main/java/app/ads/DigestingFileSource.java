package app.ads;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;

/**
 * An implementation for consuming a {@link FileChannel} or its portion to provide it to
 * {@link MessageDigest}.
 *
 */
public final class DigestingFileSource implements ServiceHost {

  /** The source of the data to be routed to {@link MessageDigest}s for updates. */
  public final FileChannel channel;

  /** The offset to the target chunk from the beginning of the file. */
  public final long offset;

  /** The length of the target chunk. */
  public final long length;

  /**
   * Creates a new instance.
   *
   * @param channel Source of the data.
   * @param offset Offset to the target chunk from the beginning of the file.
   * @param length Length of the target chunk.
   */
  public DigestingFileSource(FileChannel channel, long offset, long length) {
    this.channel = channel;
    this.offset = offset;
    this.length = length;
  }

  /**
   * The length parameter shadows the field. It is the size of this slice, and the field is not
   * used here.
   */
  @Override
  public void updateDigests(MessageDigest[] digests, long position, int length)
      throws IOException {
    // Maps only the requested slice, starting offset + position bytes into the file. For example,
    // offset 100, position 20 and length 8 map bytes 120 to 127.
    MappedByteBuffer chunkBuffer =
        channel.map(FileChannel.MapMode.READ_ONLY, offset + position, length);
    chunkBuffer.load();
    for (MessageDigest digestFunction : digests) {
      ((Buffer) chunkBuffer).position(0);
      digestFunction.update(chunkBuffer);
    }
  }

  @Override
  public long getDataLength() {
    // Reports the chunk length, not the file size.
    return length;
  }
}
