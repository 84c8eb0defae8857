package app.ads;

import android.util.SparseArray;
import android.util.SparseBooleanArray;

/** Track selection parameters with the switching flags, per-renderer overrides and enabled renderers that {@link SelectionParametersBuilder} copies. */
public class SelectionParametersState extends TrackSelectionParameters {
    public boolean allowVideoSwitching;
    public boolean allowAudioSwitching;
    public boolean allowTextSwitching;
    public boolean allowImageSwitching;
    public boolean allowAnySwitching;
    /** Whether a track beyond the renderer's reported capabilities may still be selected. */
    public boolean allowExceedingCapabilities;
    public boolean allowMixedMimeAdaptive;
    public boolean allowNonSeamlessAdaptive;
    public SparseArray overrides2 = new SparseArray();
    public SparseBooleanArray rendererEnabled = new SparseBooleanArray();

    public static SparseArray getOverrides(SelectionParametersState state) {
        return state.overrides2;
    }

    public static SparseBooleanArray getRendererEnabled(SelectionParametersState state) {
        return state.rendererEnabled;
    }
}
