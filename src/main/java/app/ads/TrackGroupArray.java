/*
 * Holds an immutable list of TrackGroups, with equality based on that list and a hash code
 * computed once.
 */
package app.ads;

import android.util.Log;

public final class TrackGroupArray {
    public static final TrackGroupArray EMPTY;
    public static final Supplier DEFAULT_LOGGER;

    static {
        // EMPTY is a shared instance with no groups.
        EMPTY = new TrackGroupArray();
        DEFAULT_LOGGER = ConstantSupplier.INSTANCE;
    }

    public final int length;
    public final ImmutableList tracks;
    public int cachedHash;

    public TrackGroupArray(TrackGroup... groups) {
        tracks = ImmutableList.copyOf(groups);
        length = groups.length;
        int next;
        // Compares every pair once. A duplicate is only logged with an exception attached; it is
        // still kept in the list.
        for (int i = 0; i < tracks.size(); i = next) {
            next = i + 1;
            for (int j = next; j < tracks.size(); ++j) {
                if (tracks.get(i).equals(tracks.get(j))) {
                    Log.e("TrackGroupArray", "", new IllegalArgumentException("Multiple identical TrackGroups added to one TrackGroupArray."));
                }
            }
        }
    }

    public TrackGroup get(int index) {
        return (TrackGroup) tracks.get(index);
    }

    public int indexOf(TrackGroup group) {
        int index = tracks.indexOf(group);
        // A missing group gives -1.
        if (index >= 0) {
            return index;
        }

        return -1;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other != null && TrackGroupArray.class == other.getClass()) {
            TrackGroupArray that = (TrackGroupArray) other;
            // Two arrays are equal when they hold equal groups in the same order.
            if (length == that.length && tracks.equals(that.tracks)) {
                return true;
            }
        }

        return false;
    }

    @Override
    public int hashCode() {
        // 0 marks "not computed", so a list whose real hash is 0 is hashed again on every call.
        if (cachedHash == 0) {
            cachedHash = tracks.hashCode();
        }

        return cachedHash;
    }


}
