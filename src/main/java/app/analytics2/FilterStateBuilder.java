/*
 * Accumulates per-filter results for one appId and turns them into a FilterState message. Two bit
 * sets record match and negated-match results by filter id. One map keeps the latest seconds
 * timestamp per id, and another keeps a list of seconds values per id. applyResult updates this
 * state and buildFilterState serializes it. The first constructor starts from earlier state, and
 * the second starts empty with isEmptyState set.
 */
package app.analytics2;

import app.collection.SmallLinkedMap;
import app.measurement.Builder;
import app.measurement.ConfigBuilder;
import app.measurement.ConfigMessage;
import app.measurement.ConfigMessageBuilder;
import app.measurement.CounterMessage;
import app.measurement.FilterState;
import app.measurement.FilterStateMessageBuilder;
import app.measurement.FlagCheck;
import app.measurement.LongListMessage;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class FilterStateBuilder {

    public final AnalyticsService owner;
    public String appId;
    public BitSet enabledBits;
    public BitSet updatedBits;
    /**
     * Maps a filter id to a single seconds value. applyResult only ever raises it and never lowers
     * it.
     */
    public Map timestampsByFilterId;
    public Map listsByFilterId;
    public boolean isEmptyState;
    public ConfigMessage extraFilter;

    public FilterStateBuilder(AnalyticsService owner, String appId, ConfigMessage eventConfig, BitSet bitSet, BitSet bitSet2, Map map, Map map2, MeasurementFlags flags) {
        this.owner = owner;
        this.appId = appId;
        this.enabledBits = bitSet;
        this.updatedBits = bitSet2;
        this.timestampsByFilterId = map;
        // Each earlier value from map2 becomes a one-element list, so applyResult can append to
        // it.
        this.listsByFilterId = new SmallLinkedMap();
        Iterator it = map2.keySet().iterator();
        while (it.hasNext()) {
            Integer key = (Integer) it.next();
            List list = new ArrayList();
            list.add((Long) map2.get(key));
            this.listsByFilterId.put(key, list);
        }
        this.isEmptyState = false;
        this.extraFilter = eventConfig;
    }

    public FilterStateBuilder(AnalyticsService owner, String appId, MeasurementFlags flags) {
        this.owner = owner;
        this.appId = appId;
        this.isEmptyState = true;
        this.enabledBits = new BitSet();
        this.updatedBits = new BitSet();
        this.timestampsByFilterId = new SmallLinkedMap();
        this.listsByFilterId = new SmallLinkedMap();
    }

    public static BitSet enabledBitsOf(FilterStateBuilder builder) {
        return builder.enabledBits;
    }

    /**
     * Применяет результат фильтра к текущему состоянию.
     */
    public final void applyResult(AudienceFilter filter) {
        // The value from getComparisonType serves as both the bit index and the map key.
        int filterId = filter.getComparisonType();
        Boolean negRes = filter.cachedNegatedMatch;
        if (negRes != null) {
            // A null cached result leaves the bit untouched, and only a known result sets or
            // clears it.
            this.updatedBits.set(filterId, negRes.booleanValue());
        }
        Boolean posRes = filter.cachedMatch;
        if (posRes != null) {
            this.enabledBits.set(filterId, posRes.booleanValue());
        }
        if (filter.upperBound != null) {
            Long ts = (Long) this.timestampsByFilterId.get(Integer.valueOf(filterId));
            // upperBound is divided by 1000 with integer truncation, so 5000500 becomes 5000. The
            // result replaces the stored value only when nothing is stored or it is larger.
            long now = filter.upperBound.longValue() / 1000;
            if (ts == null || now > ts.longValue()) {
                this.timestampsByFilterId.put(Integer.valueOf(filterId), Long.valueOf(now));
            }
        }
        if (filter.lowerBound != null) {
            List list = (List) this.listsByFilterId.get(Integer.valueOf(filterId));
            if (list == null) {
                list = new ArrayList();
                this.listsByFilterId.put(Integer.valueOf(filterId), list);
            }
            // Both clears happen before the append, so whenever either condition holds, the list
            // ends up holding only this filter's value.
            if (filter.isNegated()) {
                list.clear();
            }
            FlagCheck.verify();
            if (this.owner.manager.getSettings().readBooleanFlag(this.appId, ConfigKeys.FILTER_CLEAR_FLAG) && filter.isInclusive()) {
                list.clear();
            }

            FlagCheck.verify();
            // With the flag on, a value already present is not added again. For example, list [5]
            // and lowerBound 5999 give 5, and the list stays [5]. With the flag off, duplicates
            // are kept.
            boolean dedup = this.owner.manager.getSettings().readBooleanFlag(this.appId, ConfigKeys.FILTER_CLEAR_FLAG);
            Long val = Long.valueOf(filter.lowerBound.longValue() / 1000);
            if (dedup) {
                if (!list.contains(val)) {
                    list.add(val);
                }
            } else {
                list.add(val);
            }
        }
    }

    /**
     * userId is written as the message's filter id, and the other state goes into a nested
     * ConfigMessage.
     */
    public final FilterState buildFilterState(int userId) {
        FilterStateMessageBuilder builder = FilterState.newBuilder();
        builder.setFilterId(userId);
        builder.setIsEmptyState(this.isEmptyState);

        if (this.extraFilter != null) {
            builder.setExtraFilter(this.extraFilter);
        }

        // enabledBits goes into entries and updatedBits into items, each packed into longs by
        // bitSetToLongs.
        ConfigMessageBuilder subB = ConfigMessage.newBuilder();
        subB.addAllEntries(ProtoMessageHelper.bitSetToLongs(this.enabledBits));
        subB.addAllItems(ProtoMessageHelper.bitSetToLongs(this.updatedBits));

        // Преобразование в список
        ArrayList<CounterMessage> counters;
        Map map = this.timestampsByFilterId;
        if (map == null) {
            counters = null;
        } else {
            counters = new ArrayList<>(map.size());
            for (Integer key : (Set<Integer>) this.timestampsByFilterId.keySet()) {
                int curr = key.intValue();
                Long val = (Long) this.timestampsByFilterId.get(key);
                // Keys whose value is null are left out of the counters.
                if (val != null) {
                    ConfigBuilder cb = CounterMessage.newBuilder();
                    cb.setCount(curr);
                    cb.setTimeoutMillis(val);
                    CounterMessage cde = (CounterMessage) cb.build();
                    counters.add(cde);
                }
            }
        }
        if (counters != null) {
            subB.addAllValues(counters);
        }

        // Преобразование в список
        List<LongListMessage> longLists;
        Map map2 = this.listsByFilterId;
        if (map2 == null) {
            // A null map yields an empty list here, while a null timestamp map skips addAllValues
            // entirely.
            longLists = Collections.emptyList();
        } else {
            ArrayList<LongListMessage> res = new ArrayList<>(map2.size());
            for (Integer key2 : (Set<Integer>) this.listsByFilterId.keySet()) {
                Builder lf = LongListMessage.newBuilder();
                lf.setKey(key2);
                List fg = (List) this.listsByFilterId.get(key2);
                if (fg != null) {
                    // The sort happens in place, so the stored lists stay sorted after building.
                    Collections.sort(fg);
                    lf.addAllValues(fg);
                }
                LongListMessage hij = (LongListMessage) lf.build();
                res.add(hij);
            }
            longLists = res;
        }
        subB.addAllNames(longLists);

        builder.setConfig(subB);
        return (FilterState) builder.build();
    }
}
