package app.measurement;

import java.util.Collections;
import java.util.List;

public final class EventBatchBuilder extends ServiceBase implements ConfigInterface {

    public EventBatchBuilder() {
        super(ItemListMessage.newInstance());
    }

    public EventBatchBuilder(ServiceArgs args) {
        super(ItemListMessage.newInstance());
    }

    public final EventBatchBuilder addItem(EventItem object) {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        ItemListMessage.addItem((ItemListMessage) instance, object);
        return this;
    }

    public final EventBatchBuilder setItemAt(int index, final ItemWrapper object) {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        ItemListMessage.setItem((ItemListMessage) instance, index, (EventItem) object.build());
        return this;
    }

    public final EventBatchBuilder insertItem(int index, EventItem object) {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        ItemListMessage.setItem((ItemListMessage) instance, index, object);
        return this;
    }

    public final EventBatchBuilder removeItemAt(int index) {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        ItemListMessage.removeItem((ItemListMessage) instance, index);
        return this;
    }

    public final EventBatchBuilder addTimestamp(long item) {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        ItemListMessage.addTimestamp((ItemListMessage) instance, item);
        return this;
    }

    public final EventItem getItemAt(int index) {
        return ((ItemListMessage) instance).getItem(index);
    }

    public final EventBatchBuilder addValue(ItemWrapper value) {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        ItemListMessage.addItem((ItemListMessage) instance, (EventItem) value.build());
        return this;
    }

    public final List getItems() {
        return Collections.unmodifiableList(((ItemListMessage) instance).getItems());
    }

    public final EventBatchBuilder addAllItems(Iterable collection) {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        ItemListMessage.addAllItems((ItemListMessage) instance, collection);
        return this;
    }

    public final boolean hasElements() {
        return ((ItemListMessage) instance).hasElements();
    }

    public final EventBatchBuilder clearItems() {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        ItemListMessage.clearItems((ItemListMessage) instance);
        return this;
    }

    public final EventBatchBuilder setTypeName(final String wrapper) {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        ItemListMessage.setTypeName((ItemListMessage) instance, wrapper);
        return this;
    }

    public final String getTypeName() {
        return ((ItemListMessage) instance).getTypeName();
    }

    public final EventBatchBuilder setTimestamp(long wrapper) {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        ItemListMessage.setTimestamp((ItemListMessage) instance, wrapper);
        return this;
    }

    public final int getCount() {
        return ((ItemListMessage) instance).getCount();
    }

    public final long getTimestamp() {
        return ((ItemListMessage) instance).getTimestamp();
    }

    public final long getSequence() {
        return ((ItemListMessage) instance).getSequence();
    }
}
