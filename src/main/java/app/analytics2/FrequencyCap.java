/*
 * Collects events into one batch for a single hour, tracking their total serialized size alongside
 * a parallel list of the values passed in with each event. tryAddEvent refuses an event from
 * another hour or one that would push the size to the configured limit. Otherwise it appends the
 * event and reports whether more may follow.
 */
package app.analytics2;

import app.common.Preconditions;
import app.measurement.ItemListMessage;
import app.measurement.Settings2;
import java.util.ArrayList;
import java.util.List;

public final class FrequencyCap {
  public final AppContext clock;
  public long accumulatedValue;
  public List events;
  public List timestamps;
  public Settings2 config;

  public FrequencyCap(AppContext clock, AppContext capContext) {
    this.clock = clock;
  }

  /**
   * Integer division by 3,600,000, so 7,200,000 falls in bucket 2.
   */
  public static final long toHourBucket(ItemListMessage event) {
    return event.getTimestamp() / 1000 / 60 / 60;
  }

  public final boolean tryAddEvent(long proposedAccumulatedValue, ItemListMessage event) {
    Preconditions.checkNotNullRef(event);
    if (events == null) {
      events = new ArrayList();
    }
    if (timestamps == null) {
      timestamps = new ArrayList();
    }
    if (!events.isEmpty()
        && toHourBucket((ItemListMessage) events.get(0)) != toHourBucket(event)) {
      return false;
    }
    long newAccumulatedValue = accumulatedValue + event.getSerializedSize();
    clock.getContext();
    if (newAccumulatedValue
        >= Math.max(
            0,
            ((Integer) ConfigKeys.maxAccumulatedValue.getValue(null))
                .intValue())) {
      return false;
    }
    accumulatedValue = newAccumulatedValue;
    events.add(event);
    timestamps.add(Long.valueOf(proposedAccumulatedValue));
    int size = events.size();
    clock.getContext();
    // True means room remains; with a count limit of 3, the third add returns false even though
    // that event is kept.
    return size
        < Math.max(
            1, ((Integer) ConfigKeys.maxEventCount.getValue(null)).intValue());
  }
}
