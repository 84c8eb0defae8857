package app.ads;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads the boxes of an MP4 file: the movie box with its children and the movie header; other
 * boxes are kept by type and size only.
 */
public final class BoxParsers {
    public static final BoxParsers DEFAULT = new BoxParsers();

    /**
     * Reads the boxes from the data's position to its limit. A box cut off by the limit (a file
     * read only in part) ends the list.
     */
    public final List parseBoxes(ByteBuffer data) throws IOException {
        List boxes = new ArrayList();
        while (data.remaining() >= 8) {
            long size = data.getInt() & 0xFFFFFFFFL;
            byte[] typeBytes = new byte[4];
            data.get(typeBytes);
            String type = new String(typeBytes, StandardCharsets.ISO_8859_1);
            long header = 8;
            if (size == 1) {
                if (data.remaining() < 8) {
                    break;
                }
                size = data.getLong();
                header = 16;
            } else if (size == 0) {
                // Size 0: the box runs to the end of the file.
                size = header + data.remaining();
            }
            if (size < header) {
                throw new IOException("Invalid size " + size + " of box " + type);
            }
            long contentSize = size - header;
            if (contentSize > data.remaining()) {
                break;
            }
            ByteBuffer content = data.slice();
            content.limit((int) contentSize);
            data.position(data.position() + (int) contentSize);
            boxes.add(parseBox(type, content));
        }
        return boxes;
    }

    public final Box parseBox(String type, ByteBuffer content) throws IOException {
        long size = content.remaining();
        if ("moov".equals(type)) {
            return new MovieBox(size, parseBoxes(content));
        }
        if ("mvhd".equals(type)) {
            return MovieHeaderBox.parse(content);
        }
        return new Box(type, size);
    }
}
