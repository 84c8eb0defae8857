/*
 * Immutable record of an id and a label with start and end positions, all fixed in the
 * constructor.
 */
package app.ads;

public final class TrackInfo {

    public final String id;

    public final String label;

    public final long startUs;

    public final long endUs;

    public TrackInfo(String id, String label, long startUs, long endUs) {
        this.id = id;
        this.label = label;
        this.startUs = startUs;
        this.endUs = endUs;
    }
}
