/*
 * Builds track selection parameters. It adds five switching flags, per-renderer override maps and
 * a sparse set of enabled renderers to TrackSelectionParameters. New builders start with every
 * flag true and empty collections; the state constructor instead copies the flags and collections
 * from a SelectionParametersState. The static getters expose these fields.
 */
package app.ads;

import android.content.Context;
import android.graphics.Point;
import android.util.SparseArray;
import android.util.SparseBooleanArray;

import java.util.HashMap;
import java.util.Map;

public final class SelectionParametersBuilder extends TrackSelectionParameters {
   public final SparseArray overrides2;
   public final SparseBooleanArray rendererEnabled;
   public boolean allowVideoSwitching;
   public boolean allowAudioSwitching;
   public boolean allowTextSwitching;
   public boolean allowImageSwitching;
   public boolean allowAnySwitching;

   /**
    * Unlike the Context constructor, this one sets no viewport size; both start with every
    * switching flag true.
    */
   @Deprecated
   public SelectionParametersBuilder() {
      this.overrides2 = new SparseArray();
      this.rendererEnabled = new SparseBooleanArray();
      this.resetToDefaults();
   }

   /**
    * @param context Any {@link Context}.
    */
   public SelectionParametersBuilder(Context context) {
      super.traverse_stage(context);
      Point displaySize = DisplayUtil.getDisplaySize(context);
      // Sets the viewport to the display's width and height from DisplayUtil, passing true as the
      // third argument.
      this.setViewportSize(displaySize.x, displaySize.y, true);
      this.overrides2 = new SparseArray();
      this.rendererEnabled = new SparseBooleanArray();
      this.resetToDefaults();
   }

   public SelectionParametersBuilder(SelectionParametersState state, BuilderAccessToken unused) {
      super(state);
      this.allowVideoSwitching = state.allowVideoSwitching;
      this.allowAudioSwitching = state.allowAudioSwitching;
      this.allowTextSwitching = state.allowTextSwitching;
      this.allowImageSwitching = state.allowImageSwitching;
      this.allowAnySwitching = state.allowAnySwitching;
      SparseArray overrides = SelectionParametersState.getOverrides(state);
      // Each per-renderer map is copied into a new HashMap, so adding or removing entries here
      // does not change the state's maps; the entries themselves are shared.
      SparseArray sparseArray = new SparseArray();
      for (int i = 0; i < overrides.size(); i++) {
         sparseArray.put(overrides.keyAt(i), new HashMap((Map) overrides.valueAt(i)));
      }
      this.overrides2 = sparseArray;
      // The clone gives this builder its own enabled-renderer array, separate from the state's.
      this.rendererEnabled = SelectionParametersState.getRendererEnabled(state).clone();
   }

   public static SparseArray getOverrides(SelectionParametersBuilder builder) {
      return builder.overrides2;
   }

   public static boolean isTextSwitchingAllowed(SelectionParametersBuilder builder) {
      return builder.allowTextSwitching;
   }

   public static boolean isAnySwitchingAllowed(SelectionParametersBuilder builder) {
      return builder.allowAnySwitching;
   }

   public static boolean isAudioSwitchingAllowed(SelectionParametersBuilder builder) {
      return builder.allowAudioSwitching;
   }

   public static SparseBooleanArray getRendererEnabled(SelectionParametersBuilder builder) {
      return builder.rendererEnabled;
   }

   public static boolean isImageSwitchingAllowed(SelectionParametersBuilder builder) {
      return builder.allowImageSwitching;
   }

   public static boolean isVideoSwitchingAllowed(SelectionParametersBuilder builder) {
      return builder.allowVideoSwitching;
   }

   /**
    * Resets only the five flags; overrides and enabled renderers are left as they are.
    */
   public final void resetToDefaults() {
      this.allowVideoSwitching = true;
      this.allowAudioSwitching = true;
      this.allowTextSwitching = true;
      this.allowImageSwitching = true;
      this.allowAnySwitching = true;
   }

   /**
    * Only true values are stored, because an absent index reads as false. setRendererEnabled(3,
    * false) on a missing index therefore returns at once, and disabling a present index deletes
    * it.
    */
   public final SelectionParametersBuilder setRendererEnabled(int rendererIndex, boolean enabled) {
      if (this.rendererEnabled.get(rendererIndex) == enabled) {
         return this;
      }
      if (enabled) {
         this.rendererEnabled.put(rendererIndex, true);
         return this;
      }
      this.rendererEnabled.delete(rendererIndex);
      return this;
   }

   @Override
   public final TrackSelectionParameters setViewportSize(int width, int height, boolean flag) {
      // Returns this builder, so chained calls keep the subclass object.
      super.setViewportSize(width, height, flag);
      return this;
   }
}
