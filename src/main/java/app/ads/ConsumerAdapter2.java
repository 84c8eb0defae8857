/*
 * Turns an ItemList into a callback that adds it to the ItemContainer it receives.
 */
package app.ads;

public final class ConsumerAdapter2 implements ValueCallback2 {
    public final ItemList field;

    public ConsumerAdapter2(ItemList list) {
        field = list;
    }

    @Override
    public void accept(Object container) {
        ItemList list = field;
        ((ItemContainer) container).addItems(list);
    }
}
