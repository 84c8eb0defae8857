package app.ads;

import java.util.Set;

/** Wraps the set that a set binding collects. */
public final class SetWrapper {
    public final Set set;

    public SetWrapper(Set set) {
        this.set = set;
    }
}
