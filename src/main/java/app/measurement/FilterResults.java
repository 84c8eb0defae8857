/*
 * Holds an audience's filter results as four repeated fields: two long lists and two message
 * lists, each starting as a shared empty list. The list getters return the stored lists
 * themselves, and each count getter gives the size of the matching list. The default instance is
 * registered with GeneratedMessageBase when the class loads.
 */
package app.measurement;

import app.ads.Base;
import app.ads.GeneratedMessageBase;
import app.ads.LiteMessageOrBuilder;
import app.ads.LongArrayList;

import java.util.List;

/**
 * An audience's filter results: the result and status bit sets (64 bits a word), the dynamic
 * filters' counts with their timestamps and the sequence filters' timestamps.
 */
public final class FilterResults extends GeneratedMessageBase implements LiteMessageOrBuilder {
    private static final FilterResults DEFAULT_INSTANCE;
    private LongArrayList results = GeneratedMessageBase.emptyLongList();
    private LongArrayList status = GeneratedMessageBase.emptyLongList();
    private Base dynamic = GeneratedMessageBase.emptyProtoList();
    private Base sequence = GeneratedMessageBase.emptyProtoList();

    static {
        FilterResults instance = new FilterResults();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageBase.registerDefaultInstance(FilterResults.class, instance);
    }

    public static FilterResults getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final int getResultsCount() {
        return this.results.size();
    }

    public final List<Long> getResultsList() {
        // The LongArrayList itself is returned as a List of Long, so no boxed copy is made.
        return this.results;
    }

    public final int getStatusCount() {
        return this.status.size();
    }

    public final List<Long> getStatusList() {
        return this.status;
    }

    public final int getDynamicCount() {
        return this.dynamic.size();
    }

    public final List<CounterMessage> getDynamicList() {
        return this.dynamic;
    }

    public final int getSequenceCount() {
        return this.sequence.size();
    }

    public final List<LongListMessage> getSequenceList() {
        return this.sequence;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // The code is matched as given: 1 returns byte 1, 3 message info naming the four fields
        // with the element classes of the two message lists, 4 a new FilterResults, 6 the default
        // instance, and every other code null.
        switch (method) {
            case 1:
                return (byte) 1;
            case 3:
                return GeneratedMessageBase.newMessageInfo(DEFAULT_INSTANCE, "\1\4\1\43\0\2\43\0\3\u00ab\0\4\u00ab\0",
                        new Object[] {"results", "status", "dynamic", CounterMessage.class, "sequence", LongListMessage.class});
            case 4:
                return new FilterResults();
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
