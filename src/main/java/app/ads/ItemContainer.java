package app.ads;

/** Takes a list of items. */
public interface ItemContainer {
    void addItems(ItemList items);
}
