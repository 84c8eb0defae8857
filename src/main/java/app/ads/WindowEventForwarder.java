/*
 * Sits between one child window of a concatenated source and the owner's dispatchers. Each forward
 * call first maps the child's window index and period id into the owner's space through
 * shouldForward. The event is dropped if its period is not active in this window. The two
 * dispatchers are cached and rebuilt only when the mapped window index or period changes.
 */
package app.ads;

import android.util.Pair;

import java.io.IOException;

/**
 * Forwards media source events to a {@link SourceEventDispatcher} and
 * a {@link DrmEventDispatcher}, mapping ids into the owning source.
 */
public final class WindowEventForwarder implements SourceEventListener, DrmEventListener {

    public final WindowHolder windowInfo;
    public final ConcatenatedSource owner;
    /**
     * These fields are mutable because shouldForward replaces them with re-parameterized copies;
     * they start as the owner's base dispatchers.
     */
    public SourceEventDispatcher eventDispatcher;
    public DrmEventDispatcher drmEventDispatcher;

    public WindowEventForwarder(final ConcatenatedSource owner, final WindowHolder windowInfo) {
        this.owner = owner;
        this.eventDispatcher = ConcatenatedSource.getEventDispatcher(owner);
        this.drmEventDispatcher = ConcatenatedSource.getDrmEventDispatcher(owner);
        this.windowInfo = windowInfo;
    }

    @Override
    public final void forwardFormatChange(int windowIndex, MediaPeriodKey mediaPeriodId, LoadData mediaLoadData) {
        // Every forward method has the same shape: mapping must succeed before the dispatcher,
        // possibly just replaced, receives the event.
        if (shouldForward(windowIndex, mediaPeriodId)) {
            eventDispatcher.formatChanged(mediaLoadData);
        }
    }

    @Override
    public final void forwardLoadCanceled(int windowIndex, MediaPeriodKey mediaPeriodId,
            LoadEventInfo loadEventInfo, LoadData mediaLoadData) {
        if (shouldForward(windowIndex, mediaPeriodId)) {
            eventDispatcher.loadCanceled(loadEventInfo, mediaLoadData);
        }
    }

    @Override
    public final void forwardLoadCompleted(int windowIndex, MediaPeriodKey mediaPeriodId,
            LoadEventInfo loadEventInfo, LoadData mediaLoadData) {
        if (shouldForward(windowIndex, mediaPeriodId)) {
            eventDispatcher.loadCompleted(loadEventInfo, mediaLoadData);
        }
    }

    @Override
    public final void forwardLoadError(int windowIndex, MediaPeriodKey mediaPeriodId,
            LoadEventInfo loadEventInfo, LoadData mediaLoadData, IOException error, boolean wasCanceled) {
        if (shouldForward(windowIndex, mediaPeriodId)) {
            eventDispatcher.loadError(loadEventInfo, mediaLoadData, error, wasCanceled);
        }
    }

    @Override
    public final void forwardLoadStarted(int windowIndex, MediaPeriodKey mediaPeriodId,
            LoadEventInfo loadEventInfo, LoadData mediaLoadData) {
        if (shouldForward(windowIndex, mediaPeriodId)) {
            eventDispatcher.loadStarted(loadEventInfo, mediaLoadData);
        }
    }

    public final boolean shouldForward(final int windowIndex,
            final MediaPeriodKey mediaPeriodId) {
        // This stays null when mediaPeriodId is null, and the event is then forwarded with no
        // period.
        MediaPeriodKey mappedMediaPeriodId = null;

        if (mediaPeriodId != null) {
            // Get the corresponding id in the real media source.
            for (int i = 0; i < windowInfo.activePeriodIds.size(); i++) {
                // Matching uses sequenceNumber only, and the first match wins. The copied id gets
                // a uid that pairs windowInfo.uid with the incoming uid.
                if (((MediaPeriodKey) windowInfo.activePeriodIds.get(i)).sequenceNumber == mediaPeriodId.sequenceNumber) {
                    final Object subtreePeriodId = windowInfo.uid;
                    final Object fullPeriodId = mediaPeriodId.uid;
                    Object concatenatedPeriodUid = Pair.create(subtreePeriodId, fullPeriodId);
                    mappedMediaPeriodId = mediaPeriodId.copyWithUid(concatenatedPeriodUid);
                    break;
                }
            }
            if (mappedMediaPeriodId == null) {
                // Media period not part of this window.
                return false;
            }
        }

        // Example: a child window index of 2 with windowOffset 3 maps to window 5 in the owner.
        final int realWindowIndex = windowIndex + windowInfo.windowOffset;

        // Update the source event dispatcher if needed.
        if (eventDispatcher.windowIndex != realWindowIndex
                || !MediaUtil2.areEqual(eventDispatcher.mediaPeriodId, mappedMediaPeriodId)) {
            // Replacements come from the owner's base dispatcher each time, not from the cached
            // copy. The event dispatcher also gets 0L as its third parameter.
            eventDispatcher = ConcatenatedSource.getEventDispatcher(owner).withParameters(realWindowIndex, mappedMediaPeriodId, 0L);
        }

        // Update drmEventDispatcher if needed.
        if (drmEventDispatcher.windowIndex != realWindowIndex
                || !MediaUtil2.areEqual(drmEventDispatcher.mediaPeriodId, mappedMediaPeriodId)) {
            // The DRM dispatcher is checked separately, so one dispatcher can be rebuilt while the
            // other is kept.
            drmEventDispatcher = ConcatenatedSource.getDrmEventDispatcher(owner).withParameters(realWindowIndex, mappedMediaPeriodId);
        }
        return true;
    }
}
