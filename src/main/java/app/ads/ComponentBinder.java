/*
 * Passes the ItemList given at construction to each EventReceiver handed to onEvent, through
 * handleItems.
 */
package app.ads;

public final class ComponentBinder
implements EventCallback {
    public final ItemList target;

    public ComponentBinder(ItemList toolParams) {
        this.target = toolParams;
    }

    @Override
    public final void onEvent(EventReceiver receiver) {
        ItemList toolParams = this.target;
        receiver.handleItems(toolParams);
    }
}
