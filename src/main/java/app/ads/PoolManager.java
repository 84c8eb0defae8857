/*
 * Holds preloaded ad results in one SlidingWindowQueue per PoolKey, in a ConcurrentHashMap shared
 * by offer, poll, hasCapacity and logPool. offer stamps the result with the clock time and creates
 * the key's queue on first use. When the map size equals minimumPreloadCount, it first evicts one
 * queue by the configured policy. It then adds the result and logs pool metadata through the
 * request's event logger. poll takes the next result from the key's queue. PoolStats counts
 * creations, evictions, offers, poll misses and missing pools, and logPool prints the map when a
 * feature flag is on.
 */
package app.ads;

import android.os.Parcelable;

import ads.ServiceLocator;
import ads.client.AdClickListener2;
import ads.client.AdRequestParcel;
import ads.client.AdServiceRegistry;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps preloaded ads in queues keyed by request and evicts one queue when the pool limit is reached.
 */
public final class PoolManager
        implements AdPool {


    /**
     * The map's size is what offer compares against minimumPreloadCount before creating a new
     * queue.
     */
    public final ConcurrentHashMap<PoolKey, SlidingWindowQueue> pools;

    public final AdConfigParcel config;

    /**
     * Counters read through snapshot in offer and through describe in logPool.
     */
    public final PoolStats statsCollector;

    public PoolManager(AdConfigParcel config) {
        // The initial capacity comes from maximumPreloadCount, the per-queue limit also used by
        // hasCapacity and logPool.
        pools = new ConcurrentHashMap<>(config.maximumPreloadCount);
        this.config = config;
        this.statsCollector = new PoolStats();
    }

    @Override
    @Deprecated
    public PoolKey createAd(AdRequestParcel request, String adUnitId, AdClickListener2 adClickListener) {
        // The current device orientation is stored in the key together with the request, ad unit,
        // strategy and listener.
        int orientation = new DeviceInfo(config.context).snapshot().orientation;
        return new RequestPoolKey(request, adUnitId, orientation, config.strategy, adClickListener);
    }

    /**
     * Synchronized, so the lookup, eviction and insertion run as one step with respect to poll and
     * hasCapacity on the same instance.
     */
    @Override
    public synchronized boolean offer(PoolKey ad, AdLoadState results) {
        SlidingWindowQueue queue = pools.get(ad);
        // Stamped before the offer, so the result carries the time it entered the pool even if the
        // queue rejects it.
        results.timestampMillis = ServiceLocator.getClock().currentTimeMillis();
        if (queue == null) {
            queue = new SlidingWindowQueue(config.maximumPreloadCount, config.timeoutMillis);
            // Eviction is checked only when a new queue is needed and the map holds exactly
            // minimumPreloadCount queues. With 3 queues and a count of 3, one queue is removed
            // before the new one is put, leaving 3.
            if (pools.size() == config.minimumPreloadCount) {
                PoolKey key = null;
                // 1: least recently retrieved, 2: earliest created, 3: smallest value of getAvailableCount()
                switch (config.evictionPolicyCode) {
                    case 1:
                        long retrieval = Long.MAX_VALUE;
                        for (Map.Entry<PoolKey, SlidingWindowQueue> entry : pools.entrySet()) {
                            // A strict less-than keeps the first minimum met in map iteration
                            // order, which ConcurrentHashMap does not fix, so a tie picks
                            // whichever tied queue comes first.
                            if (entry.getValue().getLastRetrievalTime() < retrieval) {
                                retrieval = entry.getValue().getLastRetrievalTime();
                                key = entry.getKey();
                            }
                        }
                        if (key != null)
                            pools.remove(key);

                        break;
                    case 2:
                        long creation = Long.MAX_VALUE;
                        for (Map.Entry<PoolKey, SlidingWindowQueue> entry : pools.entrySet()) {
                            if (entry.getValue().getCreationTime() < creation) {
                                creation = entry.getValue().getCreationTime();
                                key = entry.getKey();
                            }
                        }
                        if (key != null)
                            pools.remove(key);

                        break;
                    case 3:
                        int remain = Integer.MAX_VALUE;
                        for (Map.Entry<PoolKey, SlidingWindowQueue> entry : pools.entrySet()) {
                            // With available counts 2, 0 and 1 in iteration order, remain drops to
                            // 2 and then 0, and the queue with 0 is removed.
                            if (entry.getValue().getAvailableCount() < remain) {
                                remain = entry.getValue().getAvailableCount();
                                key = entry.getKey();
                            }
                        }
                        if (key != null)
                            pools.remove(key);

                        break;
                }
                statsCollector.onPoolEvicted();
            }
            pools.put(ad, queue);
            statsCollector.onPoolCreated();

        }

        // The result of queue.offer is returned as is; the stats and event log below are recorded
        // whether or not the queue accepted it.
        boolean success = queue.offer(results);
        statsCollector.onAdOffered();
        // The snapshot is taken after onAdOffered and after any creation or eviction, so its
        // counts include this call's changes.
        PoolStatsSnapshot chunk = statsCollector.snapshot();
        QueueStats meta = queue.getStats();
        ItemListBuilder payloadsBuilder = ItemList.newBuilder27();
        SignalsProtoBuilder signals = SignalsProto.newBuilder14();
        signals.setFlags(2);
        PoolMetadataBuilder metadata = PoolMetadata.newBuilder();
        metadata.setCreatedCount(chunk.createdCount);
        metadata.setEvictedCount(chunk.evictedCount);
        metadata.setLimit(meta.limit);
        signals.setMetadata(metadata);
        payloadsBuilder.addValue(signals);
        ItemList payloads = (ItemList) payloadsBuilder.buildChecked();
        // The built list goes to the event logger reached through the offered result's own request
        // info.
        results.requestInfo.getRequest().getEventLogger().recordOffer(payloads);
        logPool();

        return success;
    }

    @Override
    public synchronized AdLoadState poll(PoolKey ad) {
        AdLoadState result = null;
        SlidingWindowQueue queue = pools.get(ad);
        if (queue != null) {
            result = queue.poll();
            if (result == null)
                statsCollector.onPollMiss();
            QueueStats meta = queue.getStats();
            // Logging needs the polled result's request info, so it happens only on a hit.
            if (result != null) {
                ItemListBuilder payloadsBuilder = ItemList.newBuilder27();
                SignalsProtoBuilder signals = SignalsProto.newBuilder14();
                signals.setFlags(2);
                RequestOptionsBuilder options = RequestOptions.newBuilder();
                options.setEnabled(meta.enabled);
                options.setLimit(meta.limit);
                signals.setRequestOptions(options);
                payloadsBuilder.addValue(signals);
                ItemList payloads = (ItemList) payloadsBuilder.buildChecked();
                result.requestInfo.getRequest().getEventLogger().recordPoll(payloads);
            }
            logPool();
        } else {
            statsCollector.onPoolMissing();
            logPool();
        }
        return result;
    }

    public void logPool() {
        Parcelable.Creator<AdConfigParcel> creator = AdConfigParcel.CREATOR;
        // The text is built only when logPoolState is true, so with the flag off a call costs one
        // registry lookup.
        if ((Boolean) AdServiceRegistry.getInstance().get(FeatureFlags3.logPoolState)) {
            StringBuilder out = new StringBuilder();
            out.append(config.format);
            out.append(" PoolCollection").append(statsCollector.describe());
            int i = 0;
            for (Map.Entry<PoolKey, SlidingWindowQueue> entry : pools.entrySet()) {
                i++;
                out.append(i).append(". ").append(entry.getValue()).append("#").append(entry.getKey().hashCode()).append("    ");
                // Draws one [O] per queued result and one [ ] per free slot up to
                // maximumPreloadCount; a queue of size 1 with a maximum of 3 prints [O][ ][ ].
                for (int j = 0; j < entry.getValue().size(); j++)
                    out.append("[O]");
                for (int j = entry.getValue().size(); j < config.maximumPreloadCount; j++)
                    out.append("[ ]");
                out.append("\n").append(entry.getValue().describe()).append("\n");
            }

            for (int j = i; j < config.minimumPreloadCount; j++)
                out.append(j + 1).append(".\n");

            AdLog.debug(out.toString());
        }
    }

    @Override
    public synchronized boolean hasCapacity(PoolKey ad) {
        // A key with no queue yet reports room, since offer would create its queue; an existing
        // queue has room while its size is below maximumPreloadCount.
        SlidingWindowQueue queue = pools.get(ad);

        if (queue != null) {
            return queue.size() < config.maximumPreloadCount;
        } else
            return true;
    }

    @Override
    public AdConfigParcel getConfig() {
        return config;
    }
}
