package app.ads;

/** An item of a {@link ListWrapper}: a type, and whether the item is enabled. */
public interface ListEntry {
    boolean isEnabled();

    int getType();
}
