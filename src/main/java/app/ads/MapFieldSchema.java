package app.ads;

/** Merges the maps that map fields hold. */
public final class MapFieldSchema {
    private MapFieldSchema() {
    }

    /** Puts the entries of second into first, copying first when it is frozen. */
    public static Object merge(Object first, Object second) {
        FrozenMap target = (FrozenMap) first;
        FrozenMap source = (FrozenMap) second;
        if (!source.isEmpty()) {
            if (!target.isMutable()) {
                target = target.copy();
            }
            target.putAllFrozen(source);
        }
        return target;
    }
}
