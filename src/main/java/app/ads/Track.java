/*
 * Immutable record of one media track: id, type, timescale, two durations, a media header Format,
 * rotation, NAL length size, sample descriptions and two edit-list arrays. The constructor only
 * assigns fields, so the arrays are shared with the caller rather than copied.
 */
package app.ads;

/** A media track. */
public final class Track {

  public final int type;

  public final long timescale;

  public final long movieDurationUs;

  public final long durationUs;

  public final int id;

  /**
   * Paired by index with editMediaTimes.
   */
  public final long[] editDurations;

  public final long[] editMediaTimes;

  public final Format mediaHeader;

  public final int nalLengthSize;

  public final int rotation;

  public final SampleDescription[] sampleDescriptions;

  /**
   * Parameters take id before type, the reverse of the field order, so positional calls must pass
   * id first.
   */
  public Track(
      int id,
      int type,
      long timescale,
      long movieDurationUs,
      long durationUs,
      Format mediaHeader,
      int rotation,
      SampleDescription[] sampleDescriptions,
      int nalLengthSize,
      long[] editListDurations,
      long[] editListMediaTimes) {
    this.id = id;
    this.type = type;
    this.timescale = timescale;
    this.movieDurationUs = movieDurationUs;
    this.durationUs = durationUs;
    this.mediaHeader = mediaHeader;
    this.rotation = rotation;
    this.sampleDescriptions = sampleDescriptions;
    this.nalLengthSize = nalLengthSize;
    this.editDurations = editListDurations;
    this.editMediaTimes = editListMediaTimes;
  }
}
