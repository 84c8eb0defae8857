/*
 * Builds a small MP4 layout by hand and checks that DurationReader takes the duration from the
 * mvhd box, keeps it for later calls, and returns 0 when the moov box claims more bytes than were
 * written.
 */
package app.ads;

import static org.junit.Assert.assertEquals;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

import org.junit.Test;

/** Reading a video's duration from the MP4 boxes of the part downloaded so far. */
public class MediaDurationJobTest {

    /**
     * Writes a box header: a 4-byte big-endian size that counts the 8 header bytes plus the
     * content, then the 4-character type, one byte per character.
     */
    private static void box(ByteBuffer out, String type, int contentSize) {
        out.putInt(8 + contentSize).put(type.getBytes(StandardCharsets.ISO_8859_1));
    }

    @Test
    public void durationComesFromTheMovieHeaderAndIsKeptOnceFound() {
        ByteBuffer file = ByteBuffer.allocate(256);
        box(file, "ftyp", 4);
        file.put("isom".getBytes(StandardCharsets.ISO_8859_1));
        box(file, "moov", 8 + 28);
        box(file, "mvhd", 28);
        file.putInt(0).putInt(0).putInt(0).putInt(600).putInt(90000).putLong(0);
        box(file, "mdat", 1000);
        file.put(new byte[16]);
        DurationReader reader = new DurationReader();

        // 90000 units at timescale 600, times 1000, gives 150000.
        assertEquals(150000L, reader.readDuration(file));
        // The reader leaves the position where writing ended: 12 for ftyp, 8 for the moov header,
        // 36 for mvhd, 8 for the mdat header and 16 bytes of data make 80.
        assertEquals(80, file.position());
        assertEquals(150000L, reader.readDuration(ByteBuffer.allocate(0)));
    }

    @Test
    public void aFileWithoutAMovieBoxHasNoDuration() {
        ByteBuffer file = ByteBuffer.allocate(64);
        box(file, "ftyp", 4);
        file.put("isom".getBytes(StandardCharsets.ISO_8859_1));
        box(file, "moov", 100);

        assertEquals(0L, new DurationReader().readDuration(file));
    }
}
