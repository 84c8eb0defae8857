package app.ads;

import java.util.Set;

/** The set that SetProvider collects from its set binding. */
public final class SetResult {
    public final Set set;

    public SetResult(Set set) {
        this.set = set;
    }
}
