/*
 * Scores one format of a track group against selection parameters, so that candidates can be
 * sorted and tested for sameness. The constructor derives every ranking field once. These are the
 * first matching index and score in group.preferredAudioMimeTypes and in the system language
 * codes, and the position of format.label in group.preferredAudioLanguages. It also takes the
 * caption and descriptive bits from selectionFlags and a selectionScore of 0, 1 or 2, which
 * getFormatSupport reports. compareCandidates feeds these fields into one ComparisonBuilder chain,
 * and compareTo delegates to it for sorting. isSameFormat checks whether two candidates share
 * channel mask, label, sample rate and flags.
 */
package app.ads;

import android.text.TextUtils;

// Wrapping class to compare format. Uses trackGroup structure.
public final class TrackCandidate extends BaseCandidate implements Comparable {
    /**
     * Holds the SelectionParametersState group, not the TrackGroup passed to the superclass.
     */
    public final SelectionParametersState trackGroup;
    public final String selectionLanguage;
    public final boolean isAutoSelection;
    public final int keywordIndex;
    public final int keywordScore;
    public final int roleFlagCount;
    public final boolean isSupported;
    public final boolean isDefaultSet;
    public final int channelCountValue;
    public final int sampleRateValue;
    public final int bitrateValue;
    public final boolean isRoleFlagged;
    public final int labelIndex;
    public final int labelScore;
    public final int idPosition;
    public final boolean isCaptioned;
    public final boolean isDescriptive;
    public final int selectionScore;

    public TrackCandidate(
            int rendererIndex,
            TrackGroup trackGroup,
            int formatIndex,
            SelectionParametersState group,
            int selectionFlags,
            boolean isAdaptiveAllowed) {
        super(rendererIndex, trackGroup, formatIndex);
        this.trackGroup = group;
        this.selectionLanguage = TrackUtil.normalizeLanguage(format.language);
        // True when TrackUtil.isSupported accepts selectionFlags without allowing exceeded
        // capabilities.
        this.isAutoSelection = TrackUtil.isSupported(selectionFlags, false);
        String language;
        int keywordMatchScore = 0;
        // Integer.MAX_VALUE marks no match. The loop keeps the first entry whose score is
        // positive, so entries a, b and c with only b matching give index 1 and b's score.
        int keywordIdx = Integer.MAX_VALUE;
        for (int i = 0; i < group.preferredAudioMimeTypes.size(); ++i) {
            language = (String) group.preferredAudioMimeTypes.get(i);
            int matchScore = TrackUtil.getMatchScore(format, language, false);
            if (matchScore > 0) {
                keywordMatchScore = matchScore;
                keywordIdx = i;
                break;
            }
        }
        this.keywordIndex = keywordIdx;
        this.keywordScore = keywordMatchScore;
        this.roleFlagCount = Integer.bitCount(0 & 0);
        this.isSupported = true; 
        this.isDefaultSet = ((format.selectionFlags & 1) != 0);
        this.channelCountValue = format.channelMask;
        this.sampleRateValue = format.sampleRate;
        this.bitrateValue = format.bitrate;
        this.isRoleFlagged = true; 
        String[] languages = MediaUtil2.getSystemLanguageCodes();
        int bestIndex = Integer.MAX_VALUE;
        int bestScore = 0;
        // Same first-match rule over the system language codes; for example, codes fr and en with
        // only en matching give labelIndex 1.
        for (int i = 0; i < languages.length; ++i) {
            int score =
                    TrackUtil.getMatchScore(
                            format,
                            languages[i],
                            false);
            if (score > 0) {
                bestIndex = i;
                bestScore = score;
                break;
            }
        }
        this.labelIndex = bestIndex;
        this.labelScore = bestScore;
        // bestScore is reused here for the position of format.label in
        // group.preferredAudioLanguages. MAX_VALUE means a
        // null id or no match.
        bestScore = Integer.MAX_VALUE;
        for (int i = 0; i < group.preferredAudioLanguages.size(); ++i) {
            if (format.label != null && format.label.equals(group.preferredAudioLanguages.get(i))) {
                bestScore = i;
                break;
            }
        }
        this.idPosition = bestScore;
        // Both bits come from the renderer's selectionFlags argument, not from
        // format.selectionFlags.
        this.isCaptioned = (selectionFlags & 0x80) != 0;
        this.isDescriptive = (selectionFlags & 0x40) != 0;
        // selectionScore is 0 when isSupported rejects the flags under allowExceedingCapabilities.
        // Otherwise it is 2 when the flags pass the strict check, the bitrate is known (not -1),
        // and either allowNonSeamlessAdaptive is set or isAdaptiveAllowed is false; in any other
        // case it is 1. For example, bitrate 128000 with allowNonSeamlessAdaptive false and
        // isAdaptiveAllowed true gives 1.
        boolean isWithinRendererCapabilities =
                TrackUtil.isSupported(selectionFlags, group.allowExceedingCapabilities);
        int bestSelectionScore = 0;
        if (isWithinRendererCapabilities) {
            if (isRoleFlagged
                    || (group.allowMixedMimeAdaptive)) {
                bestSelectionScore = TrackUtil.isSupported(selectionFlags, false)
                        && isRoleFlagged && format.bitrate != -1
                        && (group.allowNonSeamlessAdaptive || !isAdaptiveAllowed) ? 2 : 1;
            }
        }
        this.selectionScore = bestSelectionScore;
    }

    @Override
    public final int getFormatSupport() {
        return selectionScore;
    }

    public final int compareCandidates(TrackCandidate other) {
        // Since isRoleFlagged is always true, this is TrackUtil.getOrder() when isAutoSelection
        // holds and its reverse otherwise. It governs channel mask, sample rate and the last
        // bitrate link.
        SortOrder qualityOrdering =
                isRoleFlagged && isAutoSelection
                        ? TrackUtil.getOrder()
                        : TrackUtil.getOrder().reverse();
        // Links run from auto selection, through the preference-list matches and label position,
        // to bitrate and the audio quality fields; reordering them changes which candidate sorts
        // first. Index links use reversed natural order, so an earlier preference index compares
        // greater and MAX_VALUE loses to any match. The final bitrate link uses quality ordering
        // only when both normalized languages are equal, and TrackUtil.getNullOrdering otherwise.
        return ComparisonBuilder.start()
                .compareBoolean(isAutoSelection, other.isAutoSelection)
                .compare(
                        keywordIndex,
                        other.keywordIndex,
                        SortOrder.naturalOrder().reverse())
                .compareInt(keywordScore, other.keywordScore)
                .compareInt(roleFlagCount, other.roleFlagCount)
                .compareBoolean(isDefaultSet, other.isDefaultSet)
                .compareBoolean(true, true)
                .compare(labelIndex, other.labelIndex, SortOrder.naturalOrder().reverse())
                .compareInt(labelScore, other.labelScore)
                .compareBoolean(isRoleFlagged, other.isRoleFlagged)
                .compare(
                        idPosition,
                        other.idPosition,
                        SortOrder.naturalOrder().reverse())
                .compare(
                        bitrateValue, other.bitrateValue, TrackUtil.getNullOrdering())
                .compareBoolean(isCaptioned, other.isCaptioned)
                .compareBoolean(isDescriptive, other.isDescriptive)
                .compare(
                        channelCountValue, other.channelCountValue, qualityOrdering)
                .compare(sampleRateValue, other.sampleRateValue, qualityOrdering)
                .compare(
                        bitrateValue,
                        other.bitrateValue,
                        MediaUtil2.areEqual(selectionLanguage, other.selectionLanguage) ? qualityOrdering : TrackUtil.getNullOrdering())
                .result();
    }

    /**
     * Needs a known channel mask and sample rate (neither -1) and a non-null label, so two formats
     * that both have null labels never count as the same.
     */
    @Override
    public final boolean isSameFormat(BaseCandidate candidate) {
        TrackCandidate other = (TrackCandidate) candidate;
        return format.channelMask != -1
                && format.channelMask == other.format.channelMask
                && (format.label != null && TextUtils.equals(format.label, other.format.label))
                && (format.sampleRate != -1
                && format.sampleRate == other.format.sampleRate)
                && isCaptioned == other.isCaptioned
                && isDescriptive == other.isDescriptive;
    }

    /**
     * Comparable is raw here, so passing anything other than a TrackCandidate throws
     * ClassCastException.
     */
    @Override
    public final int compareTo(Object o) {
        return compareCandidates((TrackCandidate) o);
    }
}
