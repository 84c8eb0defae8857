/*
 * Caches availability status codes per required version in a SparseIntArray, so that repeated
 * checks for a disconnected client can skip the AvailabilityHelper call. resolveStatus first reads
 * the cached entry for the exact version. It then accepts any higher cached version whose status
 * is 0. Otherwise it asks the helper and stores the answer.
 */
package app.common;

import android.content.Context;
import android.util.SparseIntArray;

import app.api.Api;

import zenririx.AvailabilityHelper;

/**
 * 按所需版本缓存服务可用性状态，缓存未命中时通过 {@link AvailabilityHelper} 检查。
 */
public final class ApiAvailabilityCache
{
    public AvailabilityHelper apiAvailability;
    public final SparseIntArray statusCache;
    
    /**
     * Constructs a cache using the given instance of {@link AvailabilityHelper} to check service
     * availability when the cache misses.
     */
    public ApiAvailabilityCache(final AvailabilityHelper apiAvailability)
    {
        this.statusCache = new SparseIntArray();
        this.apiAvailability = Preconditions.checkNotNullRef(apiAvailability);
    }
    
    /**
     * 获取客户端所需版本的可用性状态。  
     */
    public final int resolveStatus(final Context context, final Api.Client client)
    {
        Preconditions.checkNotNullRef(context);
        Preconditions.checkNotNullRef(client);
        int clientStatus = 0;
        // A connected client returns 0 at once, without reading or writing the cache.
        if (!client.isConnected())
        {
            int requiredVersion = client.getVersion();
            clientStatus = getCachedStatus(context, requiredVersion);
            // -1 is the miss marker that getCachedStatus returns for an absent key.
            if (clientStatus != -1) return clientStatus;
            // 缓存未命中，查找是否有更高版本已确认可用
            int foundMin = -1;
            // SparseIntArray keeps its keys ascending, so the first match is the lowest higher
            // version with status 0. For example, with cache {3: 2, 7: 0, 9: 0} and required
            // version 5, the loop stops at key 7 and version 5 is stored as 0.
            for (int i=0; i<statusCache.size(); ++i)
            {
                int key = statusCache.keyAt(i);
                // 更高版本且状态为0才认为可用
                if (key > requiredVersion && statusCache.get(key) == 0)
                {
                    foundMin = key;
                    break;
                }
            }
            if (foundMin != -1)
            {
                // 更高版本已可用，直接返回成功状态
                clientStatus = 0;
                statusCache.put(requiredVersion, clientStatus);
                return clientStatus;
            }
            // 无可用记录，调用API检查
            clientStatus = apiAvailability.getServicesErrorCode(context, requiredVersion);
            // Whatever the helper returns, error codes included, is cached, so later calls for
            // this version read it from the cache until clearCache runs.
            statusCache.put(requiredVersion, clientStatus);
            return clientStatus;
        }
        return clientStatus;
    }
    
    public final int getCachedStatus(final Context context, final int requiredVersion)
    {
    	return statusCache.get(requiredVersion, -1);
    }    
    
    public final void clearCache()
    {
        statusCache.clear();
    }
}
