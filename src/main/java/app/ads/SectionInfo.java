package app.ads;

/** Hands out track ids, and format ids made of the program number and the track id. */
public final class SectionInfo {
    private final String formatIdPrefix;
    private final int firstTrackId;
    private final int trackIdIncrement;
    private int trackId;
    private String formatId;

    /** programNumber Integer.MIN_VALUE means the ids carry no program number. */
    public SectionInfo(int programNumber, int firstTrackId, int trackIdIncrement) {
        this.formatIdPrefix = programNumber != Integer.MIN_VALUE ? programNumber + "/" : "";
        this.firstTrackId = firstTrackId;
        this.trackIdIncrement = trackIdIncrement;
        this.trackId = Integer.MIN_VALUE;
    }

    public void generateNewId() {
        trackId = trackId == Integer.MIN_VALUE ? firstTrackId : trackId + trackIdIncrement;
        formatId = formatIdPrefix + trackId;
    }

    public int getTrackId() {
        Checks.checkState(trackId != Integer.MIN_VALUE, "generateNewId() must be called first");
        return trackId;
    }

    public String getFormatId() {
        Checks.checkState(formatId != null, "generateNewId() must be called first");
        return formatId;
    }
}
