/*
 * Keeps per-track parsing state for one output: parameter-set entries keyed by their ids, two
 * slice headers, and a 128-byte scratch array wrapped by a bit reader. Callers record the current
 * unit with setSampleInfo and then call onSample. When that unit carries flag 9, the span that
 * began at the previous flag-9 unit is written to the output as one sample.
 */
package app.ads;

import android.util.SparseArray;

public final class TrackState {
    public final TrackOutput output;
    public final SparseArray runs;
    public final SparseArray descriptions;
    public final SliceHeader videoOutput;
    public final SliceHeader audioOutput;
    public final byte[] scratch;
    public final NalBitReader scratchBuffer;
    public long sampleOffset;
    public int sampleFlags;
    public long lastDts;
    public long sampleDts;
    public long sampleTimeUs;
    public boolean keyframeSeen;
    public boolean started;

    public TrackState(TrackOutput output, boolean videoEnabled, boolean audioEnabled) {
        this.output = output;
        this.runs = new SparseArray();
        this.descriptions = new SparseArray();
        this.videoOutput = new SliceHeader();
        this.audioOutput = new SliceHeader();
        this.scratch = new byte[128];
        this.scratchBuffer = new NalBitReader(this.scratch, 0, 0);
        started = false;
    }

    public final void setSampleInfo(long sampleDts, int sampleFlags, long sampleOffset) {
        this.sampleFlags = sampleFlags;
        this.sampleOffset = sampleOffset;
        this.sampleDts = sampleDts;
    }

    public final void addDescription(SpsInfo description) {
        descriptions.append(description.seqParameterSetId, description);
    }

    /**
     * Clears only started, so the next flag-9 call emits nothing for the span before it.
     */
    public final void reset() {
        started = false;
    }

    /**
     * Returns whether the current span has yet seen flag 5, or flag 1 when isH264 is true.
     */
    public final boolean onSample(long position, int size, boolean aacEncapsulated, boolean isH264) {
        int shouldDiscard = 0;
        if (sampleFlags == 9) {
            if (aacEncapsulated && started) {
                // Worked example: position 1500, sampleDts 1000 and size 20 give a span of 520
                // bytes.
                int dataSize = size + (int) (position - sampleDts);
                if (sampleTimeUs != -9223372036854775807L) {
                    long adjustmentMs = sampleDts - lastDts;
                    output.sampleMetadata(sampleTimeUs, keyframeSeen ? 1 : 0, (int) adjustmentMs, dataSize, null);
                }
            }
            // The new span starts from the current values with its mark cleared.
            lastDts = sampleDts;
            sampleTimeUs = sampleOffset;
            keyframeSeen = false;
            started = true;
        }
        if (sampleFlags == 5 || (isH264 && sampleFlags == 1)) {
            shouldDiscard = 1;
        }
        // A mark stays set until the next flag-9 call clears it.
        keyframeSeen |= shouldDiscard != 0;
        return keyframeSeen;
    }

    public final void addRun(PpsInfo run) {
        runs.append(run.picParameterSetId, run);
    }
}
