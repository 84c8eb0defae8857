package app.ads;

import java.util.HashSet;
import java.util.Set;

/** Keeps the names of the media modules whose classes have been loaded. */
public final class LibraryLoader {
    private static final Set<String> LOADED = new HashSet<>();

    private LibraryLoader() {
    }

    public static synchronized void loadLibrary(String name) {
        LOADED.add(name);
    }
}
