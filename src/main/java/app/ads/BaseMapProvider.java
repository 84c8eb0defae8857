package app.ads;

import java.util.Map;

/** Provides a new map on every get. */
public abstract class BaseMapProvider implements Provider3 {
    public abstract Map create();

    @Override
    public final Map get() {
        return create();
    }
}
