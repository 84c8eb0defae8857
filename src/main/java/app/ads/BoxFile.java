package app.ads;

import java.io.IOException;
import java.util.List;

/**
 * The top-level boxes of an MP4 file, read from its source when made.
 */
public final class BoxFile implements BoxContainer {
    public final List boxes;

    public BoxFile(BufferDataSource source, BoxParsers parsers) throws IOException {
        this.boxes = parsers.parseBoxes(source.buffer.slice());
    }

    @Override
    public final List getBoxes() {
        return this.boxes;
    }
}
