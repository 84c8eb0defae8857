/*
 * Handler factory singleton. getHandlers returns a new one-element array holding a ScriptContext
 * built with 0. resolve hands this factory, the uri and the track map to HandlerFactoryDefaults.
 */
package app.ads;

import android.net.Uri;

import java.util.Map;

public final class UriRouteProvider implements HandlerFactory {
    public static final UriRouteProvider INSTANCE = new UriRouteProvider();

    @Override
    public final Extractor2[] getHandlers() {
        HandlerFactory handler = ScriptContext.FACTORY;
        return new Extractor2[] {new ScriptContext(0)};
    }

    @Override
    public final Extractor2[] resolve(Uri uri, Map tracks) {
        return HandlerFactoryDefaults.resolve(this, uri, tracks);
    }
}
