package app.ads;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The metadata entries of a stream, such as ID3 frames or Vorbis comments. */
public final class Metadata {
    public final List entries;

    public Metadata(List entries) {
        this.entries = Collections.unmodifiableList(new ArrayList(entries));
    }

    /** These entries followed by those of other; this when other is null. */
    public Metadata apply(Metadata other) {
        if (other == null) {
            return this;
        }
        List combined = new ArrayList(entries);
        combined.addAll(other.entries);
        return new Metadata(combined);
    }
}
