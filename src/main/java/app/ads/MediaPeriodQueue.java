/*
 * Tracks an ordered list of media period ids, the playing, reading and loading ids, and a map from
 * each tracked id to its Timeline. setMediaPeriods replaces the list and takes its first entry as
 * the loading period. The playing period is resolved from StreamInfo by matching period uid and ad
 * position. After the list or the playing period changes, rebuildPeriodTimelines recomputes the
 * map, keeping old timelines for ids the new one lacks.
 */
package app.ads;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Objects;

public final class MediaPeriodQueue {
    public final TimedValueHolder allocator;
    public ImmutableList mediaPeriods = ImmutableList.of();
    public ImmutableMap periodTimelines = ImmutableMap.of();
    public MediaPeriodId playingPeriod;
    public MediaPeriodId readingPeriod;
    public MediaPeriodId loadingPeriod;

    public MediaPeriodQueue(TimedValueHolder allocator) {
        this.allocator = allocator;
    }

    /**
     * An id matches when its periodUid equals the given uid. For an ad, its ad group and ad index
     * must also equal the two given numbers; for content it needs adGroupIndex -1 and the same
     * next ad group, e.g. content before ad group 2 matches only ids with nextAdGroupIndex 2.
     */
    public static boolean canReusePeriod(MediaPeriodId mediaPeriodHolder, Object periodUid, boolean isAd,
                                          int mediaPeriodSequenceNumber, int nextWindowSequenceNumber,
                                          int nextLiveAdGroupIndex) {
        if (!mediaPeriodHolder.periodUid.equals(periodUid)) {
            return false;
        }
        return isAd
                ? mediaPeriodHolder.adGroupIndex == mediaPeriodSequenceNumber
                && mediaPeriodHolder.adIndexInAdGroup == nextWindowSequenceNumber
                : mediaPeriodHolder.adGroupIndex == -1 && mediaPeriodHolder.nextAdGroupIndex == nextLiveAdGroupIndex;
    }

    public static MediaPeriodId resolveNextPeriod(StreamInfo streamInfo,
                                         ImmutableList mediaPeriodHolders, MediaPeriodId oldFrontPeriod, TimedValueHolder allocator) {
        Timeline timeline = streamInfo.getCurrentTimeline();
        int i = streamInfo.getCurrentPeriodIndex();
        // An empty timeline gives a null uid, and nextLiveAdGroupIndex is -1 while an ad plays or
        // the timeline is empty; otherwise it is the current period's adGroupIndexAfter for the
        // content position in microseconds.
        Object periodUid = timeline.isEmpty() ? null : timeline.getUidOfPeriod(i);
        int nextLiveAdGroupIndex = (streamInfo.isPlayingAd() || timeline.isEmpty()) ? -1 : timeline.getPeriod(i, allocator, false).adGroupIndexAfter(MediaTimeUtil.toMicros(streamInfo.getContentPosition()));

        boolean isAd = streamInfo.isPlayingAd();
        int periodSequenceNumber = streamInfo.getCurrentAdGroupIndex();
        int loadingWindowSequenceNumber = streamInfo.getCurrentAdIndexInAdGroup();
        // The first match in list order wins.
        for (int j = 0; j < mediaPeriodHolders.size(); j++) {
            MediaPeriodId mediaPeriodHolder = (MediaPeriodId) mediaPeriodHolders.get(j);
            if (canReusePeriod(mediaPeriodHolder, periodUid, isAd, periodSequenceNumber, loadingWindowSequenceNumber, nextLiveAdGroupIndex)) {
                return mediaPeriodHolder;
            }
        }
        // oldFrontPeriod is tried only when the list is empty; with no match the result is null.
        if (mediaPeriodHolders.isEmpty() && oldFrontPeriod != null && canReusePeriod(oldFrontPeriod, periodUid, isAd, periodSequenceNumber, loadingWindowSequenceNumber, nextLiveAdGroupIndex)) {
            return oldFrontPeriod;
        }
        return null;
    }

    public static ImmutableList getMediaPeriods(MediaPeriodQueue mediaPeriodQueue) {
        return mediaPeriodQueue.mediaPeriods;
    }

    public final void updatePeriodInfo(ImmutableMapBuilder builder,
                                  MediaPeriodId mediaPeriodHolder, Timeline timeline) {
        // A null id adds nothing. An id whose uid is in the new timeline maps to that timeline;
        // otherwise it keeps its previous timeline, or is dropped if it had none.
        if (mediaPeriodHolder != null) {
            if (timeline.getIndexOfPeriod(mediaPeriodHolder.periodUid) != -1) {
                builder.put(mediaPeriodHolder, timeline);
                return;
            }
            Timeline oldTimeline = (Timeline) this.periodTimelines.get(mediaPeriodHolder);
            if (oldTimeline != null) {
                builder.put(mediaPeriodHolder, oldTimeline);
            }
        }
    }

    public final MediaPeriodId getLoadingPeriod() {
        return this.loadingPeriod;
    }

    public final void refreshPeriods(StreamInfo streamInfo) {
        // The playing period is resolved before the rebuild because the rebuild uses it to choose
        // which ids to map.
        this.playingPeriod = resolveNextPeriod(streamInfo, this.mediaPeriods, this.loadingPeriod, this.allocator);
        rebuildPeriodTimelines(streamInfo.getCurrentTimeline());
    }

    public final void setMediaPeriods(List newPeriods,
                               MediaPeriodId readingPeriod, StreamInfo streamInfo) {
        this.mediaPeriods = ImmutableList.copyOf(newPeriods);
        // An empty list leaves the loading and reading periods as they were; a non-empty one
        // requires a reading period.
        if (!newPeriods.isEmpty()) {
            this.loadingPeriod = (MediaPeriodId) newPeriods.get(0);
            Objects.requireNonNull(readingPeriod);
            this.readingPeriod = readingPeriod;
        }
        // An existing playing period is kept; it is resolved only when none is set.
        if (this.playingPeriod == null) {
            this.playingPeriod = resolveNextPeriod(streamInfo, this.mediaPeriods, this.loadingPeriod, this.allocator);
        }
        rebuildPeriodTimelines(streamInfo.getCurrentTimeline());
    }

    public final Timeline getTimelineForPeriod(MediaPeriodId period) {
        return (Timeline) this.periodTimelines.get(period);
    }

    public final void updatePlayingPeriod(StreamInfo streamInfo) {
        this.playingPeriod = resolveNextPeriod(streamInfo, this.mediaPeriods, this.loadingPeriod, this.allocator);
    }

    public final MediaPeriodId getLastMediaPeriod() {
        if (this.mediaPeriods.isEmpty()) {
            return null;
        }
        ImmutableList immutableList = this.mediaPeriods;
        Object last;
        // Takes the final element by index when the list is a java.util.List, otherwise by walking
        // its iterator.
        if (immutableList instanceof List) {
            if (immutableList.isEmpty()) {
                throw new NoSuchElementException();
            }
            last = immutableList.get(immutableList.size() - 1);
        } else {
            Iterator iterator = immutableList.iterator();
            do {
                last = iterator.next();
            } while (iterator.hasNext());
        }
        return (MediaPeriodId) last;
    }

    public final MediaPeriodId getReadingPeriod() {
        return this.readingPeriod;
    }

    public final void rebuildPeriodTimelines(Timeline timeline) {
        ImmutableMapBuilder newTimelines = new ImmutableMapBuilder();
        // With periods present, each is mapped, and the playing period is added if it is not among
        // them. With none, the loading, reading and playing ids are added, each skipped when it
        // equals one already added, so no id is put twice.
        if (!this.mediaPeriods.isEmpty()) {
            for (int i = 0; i < this.mediaPeriods.size(); i++) {
                updatePeriodInfo(newTimelines,(MediaPeriodId) this.mediaPeriods.get(i), timeline);
            }
            if (!this.mediaPeriods.contains(this.playingPeriod)) {
                updatePeriodInfo(newTimelines,this.playingPeriod, timeline);
            }
        } else {
            updatePeriodInfo(newTimelines, this.loadingPeriod, timeline);
            if (!MediaUtil2.areEqual(this.readingPeriod, this.loadingPeriod)) {
                updatePeriodInfo(newTimelines, this.readingPeriod, timeline);
            }
            if (!MediaUtil2.areEqual(this.playingPeriod, this.loadingPeriod)) {
                if (!MediaUtil2.areEqual(this.playingPeriod, this.readingPeriod)) {
                    updatePeriodInfo(newTimelines,this.playingPeriod, timeline);
                }
            }
        }
        this.periodTimelines = newTimelines.build();
    }

    public final MediaPeriodId getPlayingPeriod() {
        return this.playingPeriod;
    }
}
