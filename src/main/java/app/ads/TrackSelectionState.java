package app.ads;

public final class TrackSelectionState {

  public final TrackGroupArray trackGroups;

  public final TrackSelectionArray trackGroupInfo;

  public final Object selectionData;

  /** One entry per renderer index. */
  public final ZeroIdentifier[] formats;

  /**
   * All arguments are kept by reference, without copying.
   */
  public TrackSelectionState(
      TrackGroupArray trackGroups,
      TrackSelectionArray trackGroupSet,
      Object selectionData,
      ZeroIdentifier[] formats) {
    this.trackGroups = trackGroups;
    this.trackGroupInfo = trackGroupSet;
    this.selectionData = selectionData;
    this.formats = formats;
  }

  /**
   * Returns whether the group info and format at {@code rendererIndex} equal those of another
   * selection state.
   *
   * @param other Selection state to compare with; false is returned if it is null.
   * @param rendererIndex Index to check.
   * @return Whether both entries at the index are equal.
   */
  public final boolean isSameAt(TrackSelectionState other, int rendererIndex) {
    if (other == null) {
      return false;
    }

    // Group info is compared first, and formats only when it matches. rendererIndex must be in
    // range for both states' formats arrays, or an ArrayIndexOutOfBoundsException is thrown.
    if (MediaUtil2.areEqual(this.trackGroupInfo.get(rendererIndex), other.trackGroupInfo.get(rendererIndex))) {
      return MediaUtil2.areEqual(this.formats[rendererIndex], other.formats[rendererIndex]);
    } else {
      return false;
    }
  }
}
