/*
 * Holds limits and preferences for choosing media tracks: video caps, viewport size, preferred
 * languages and MIME types, audio caps, selection flags, per-track overrides and disabled track
 * types. The no-argument constructor sets each numeric cap and the viewport to Integer.MAX_VALUE
 * and each list to empty. The copy constructor copies the viewport and preference fields from a
 * source and puts its override map and disabled set into new collections. traverse_stage and
 * setViewportSize change the object in place and return it for chaining.
 */
package app.ads;

import android.content.Context;
import android.os.Looper;
import android.view.accessibility.CaptioningManager;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;

public class TrackSelectionParameters {
    /**
     * Both constructors set the four video caps to Integer.MAX_VALUE, and since they are final
     * nothing else assigns them.
     */
    public final int maxVideoWidth;
    public final int maxVideoHeight;
    public final int maxVideoFrameRate;
    public final int maxVideoBitrate;
    /**
     * The viewport fields are not final, so setViewportSize can replace them after construction.
     */
    public int viewportWidth;
    public int viewportHeight;
    public boolean viewportOrientationMayChange;
    public final ImmutableList preferredAudioLanguages;
    public final ImmutableList preferredTextLanguages;
    public final int maxAudioChannelCount;
    public final int maxAudioBitrate;
    public final ImmutableList preferredVideoMimeTypes;
    /**
     * Not final: traverse_stage can replace this with a one-element list built from the captioning
     * locale.
     */
    public ImmutableList preferredAudioMimeTypes;
    /**
     * Not final: traverse_stage sets this to 1088 when captioning is enabled.
     */
    public int selectionFlags;
    /**
     * The copy constructor gives each copy its own HashMap and HashSet. Adding or removing entries
     * on one object does not affect the other, but the keys and values are the same objects.
     */
    public final HashMap overrides;
    public final HashSet disabledTrackTypes;

    @Deprecated
    public TrackSelectionParameters() {
        this.maxVideoWidth = Integer.MAX_VALUE;
        this.maxVideoHeight = Integer.MAX_VALUE;
        this.maxVideoFrameRate = Integer.MAX_VALUE;
        this.maxVideoBitrate = Integer.MAX_VALUE;
        this.viewportWidth = Integer.MAX_VALUE;
        this.viewportHeight = Integer.MAX_VALUE;
        this.viewportOrientationMayChange = true;
        this.preferredAudioLanguages = ImmutableList.of();
        this.preferredTextLanguages = ImmutableList.of();
        this.maxAudioChannelCount = Integer.MAX_VALUE;
        this.maxAudioBitrate = Integer.MAX_VALUE;
        this.preferredVideoMimeTypes = ImmutableList.of();
        this.preferredAudioMimeTypes = ImmutableList.of();
        this.selectionFlags = 0;
        this.overrides = new HashMap<>();
        this.disabledTrackTypes = new HashSet<>();
    }

    /**
     * The source's caps are always Integer.MAX_VALUE too, since both constructors set them and
     * they are final, so setting them here loses nothing. The ImmutableList fields are assigned by
     * reference.
     */
    public TrackSelectionParameters(TrackSelectionParameters trackSelectionConfig) {
        this.maxVideoWidth = Integer.MAX_VALUE;
        this.maxVideoHeight = Integer.MAX_VALUE;
        this.maxVideoFrameRate = Integer.MAX_VALUE;
        this.maxVideoBitrate = Integer.MAX_VALUE;
        this.viewportWidth = trackSelectionConfig.viewportWidth;
        this.viewportHeight = trackSelectionConfig.viewportHeight;
        this.viewportOrientationMayChange = trackSelectionConfig.viewportOrientationMayChange;
        this.preferredAudioLanguages = trackSelectionConfig.preferredAudioLanguages;
        this.preferredTextLanguages = trackSelectionConfig.preferredTextLanguages;
        this.maxAudioChannelCount = Integer.MAX_VALUE;
        this.maxAudioBitrate = Integer.MAX_VALUE;
        this.preferredVideoMimeTypes = trackSelectionConfig.preferredVideoMimeTypes;
        this.preferredAudioMimeTypes = trackSelectionConfig.preferredAudioMimeTypes;
        this.selectionFlags = trackSelectionConfig.selectionFlags;
        this.disabledTrackTypes = new HashSet<>(trackSelectionConfig.disabledTrackTypes);
        this.overrides = new HashMap<>(trackSelectionConfig.overrides);
    }

    /**
     * These static accessors return the live fields, not copies, so callers can change the
     * returned HashSet and HashMap in place.
     */
    public static HashSet getDisabledTrackTypes(TrackSelectionParameters obj) {
        return obj.disabledTrackTypes;
    }

    public static ImmutableList getPreferredAudioLanguages(TrackSelectionParameters obj) {
        return obj.preferredAudioLanguages;
    }

    public static HashMap getOverrides(TrackSelectionParameters obj) {
        return obj.overrides;
    }

    public static ImmutableList getPreferredAudioMimeTypes(TrackSelectionParameters obj) {
        return obj.preferredAudioMimeTypes;
    }

    public static int getSelectionFlags(TrackSelectionParameters obj) {
        return obj.selectionFlags;
    }

    public static ImmutableList getPreferredVideoMimeTypes(TrackSelectionParameters obj) {
        return obj.preferredVideoMimeTypes;
    }

    public static int getViewportWidth(TrackSelectionParameters obj) {
        return obj.viewportWidth;
    }

    public static ImmutableList getPreferredTextLanguages(TrackSelectionParameters obj) {
        return obj.preferredTextLanguages;
    }

    public static boolean isViewportOrientationMayChange(TrackSelectionParameters obj) {
        return obj.viewportOrientationMayChange;
    }

    public static int getViewportHeight(TrackSelectionParameters obj) {
        return obj.viewportHeight;
    }

    public final TrackSelectionParameters traverse_stage(Context context) {
        // Captioning is queried on API 23 and above, and below that only when the current thread
        // has a Looper.
        if (MediaUtil2.SDK_INT >= 23 || Looper.myLooper() != null) {
            CaptioningManager captioningManager = (CaptioningManager) context.getSystemService("captioning");
            // If the service is missing or captioning is off, the object comes back unchanged.
            if (captioningManager != null && captioningManager.isEnabled()) {
                this.selectionFlags = 1088;
                Locale locale = captioningManager.getLocale();
                // With a null locale the flags are still set to 1088, but the preferred audio MIME
                // types keep their previous value.
                if (locale != null) {
                    this.preferredAudioMimeTypes = ImmutableList.of(MediaUtil2.getLocaleLanguageTag(locale));
                }
            }
        }
        return this;
    }

    /**
     * Sets all three viewport values together and returns this. No range check is made, so zero or
     * negative sizes are stored as given.
     */
    public TrackSelectionParameters setViewportSize(int viewportWidth, int viewportHeight, boolean orientationMayChange) {
        this.viewportWidth = viewportWidth;
        this.viewportHeight = viewportHeight;
        this.viewportOrientationMayChange = orientationMayChange;
        return this;
    }
}
