package app.ads;

/**
 * Raw Comparable, so compareTo receives an Object.
 */
public interface TrackInfo2 extends Comparable {

  int getType();

  TrackFormat getFormat();

  boolean isSelected();
}
