/*
 * Resolves a RequestHandler for a type and path. An entry in primaryAssets wins for any type. Type
 * 1 asks the delegate resolver, but only when sourceChecker has a config, and wraps its answer
 * with HandlerGroup.wrap. Type 4 prefers a factory from factoryMap, merged into a HandlerGroup,
 * then an entry in secondaryAssets. Every other case yields null.
 */
package app.ads;

import java.util.List;
import java.util.Map;

public final class AssetResolver implements RequestHandlerResolver {

    public final Map primaryAssets;
    public final Map secondaryAssets;
    public final Map factoryMap;
    public final Provider2 delegateProvider;
    public final AdSettings2 sourceChecker;

    public AssetResolver(Map primaryAssets, Map secondaryAssets, Map factoryMap, Provider2 delegateProvider, AdSettings2 sourceChecker) {
        this.primaryAssets = primaryAssets;
        this.secondaryAssets = secondaryAssets;
        this.factoryMap = factoryMap;
        this.delegateProvider = delegateProvider;
        this.sourceChecker = sourceChecker;
    }

    @Override
    public final RequestHandler resolve(int type, String path) {
        RequestHandler local = (RequestHandler) primaryAssets.get(path);
        if (local != null) return local;
        switch (type) {
            case 1:
                // Without a config, type 1 yields null even when the delegate could resolve the
                // path.
                if (sourceChecker.getConfig() == null) return null;
                RequestHandler remote = ((RequestHandlerResolver) delegateProvider.get()).resolve(type, path);
                return (remote == null) ? null : HandlerGroup.wrap(remote);
            case 4:
                HandlerFactory factory = (HandlerFactory) factoryMap.get(path);
                if (factory != null) {
                    MergingRequestHandler merged = new MergingRequestHandler(factory, (MapFunction<List, HandlerGroup>) HandlerGroup::new);
                    return merged;
                }
                // For example, a type 4 path found in both factoryMap and secondaryAssets uses the
                // factory.
                RequestHandler first = (RequestHandler) secondaryAssets.get(path);
                if (first != null) {
                    return HandlerGroup.wrap(first);
                }
        }
        return null;
    }
}
