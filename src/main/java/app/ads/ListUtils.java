package app.ads;

import java.util.ArrayList;
import java.util.List;

/** Lists sized for the number of elements they will hold. */
public final class ListUtils {
    private ListUtils() {
    }

    public static List presizedList(int size) {
        return new ArrayList(size);
    }
}
