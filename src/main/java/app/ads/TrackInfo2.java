/*
 * Describes a comparable track by its type, its format and whether it is selected.
 */
package app.ads;

public interface TrackInfo2 extends Comparable {

  int getType();

  Format getFormat();

  boolean isSelected();
}
