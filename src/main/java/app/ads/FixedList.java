package app.ads;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Lists that cannot be changed once made. */
public final class FixedList {
    private FixedList() {
    }

    public static List empty() {
        return Collections.emptyList();
    }

    /** A copy of the list, so later changes to the list do not show in it. */
    public static List copyOf(List list) {
        return Collections.unmodifiableList(new ArrayList(list));
    }
}
