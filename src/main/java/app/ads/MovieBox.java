package app.ads;

import java.util.List;

/**
 * The "moov" box, holding the boxes that describe the movie.
 */
public final class MovieBox extends Box implements BoxContainer {
    public final List boxes;

    public MovieBox(long contentSize, List boxes) {
        super("moov", contentSize);
        this.boxes = boxes;
    }

    @Override
    public final List getBoxes() {
        return this.boxes;
    }
}
