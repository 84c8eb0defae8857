/*
 * Builder over an ItemListMessage that holds a list of Param items together with a type name, a
 * timestamp and a sequence value. Each mutator first runs copyOnWrite when isBuilt is set, clears
 * the flag, and then delegates to a static ItemListMessage setter. Getters read the current
 * instance directly. Methods that take a ParamBuilder call build on it first and store the
 * resulting Param.
 */
package app.measurement;

import app.ads.LiteMessageOrBuilder;

import java.util.Collections;
import java.util.List;

public final class EventBatchBuilder extends MessageBuilder2 implements LiteMessageOrBuilder {

    public EventBatchBuilder() {
        super(ItemListMessage.getDefaultInstance());
    }

    public EventBatchBuilder(ServiceArgs args) {
        super(ItemListMessage.getDefaultInstance());
    }

    /**
     * The isBuilt check must come before the change, so that a message already returned by a build
     * is copied rather than modified in place.
     */
    public final EventBatchBuilder addItem(Param object) {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        ItemListMessage.addItem((ItemListMessage) instance, object);
        return this;
    }

    /**
     * The ParamBuilder is built at call time, so changes made to that builder afterwards do not
     * reach the stored item.
     */
    public final EventBatchBuilder setItemAt(int index, final ParamBuilder object) {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        ItemListMessage.setItemAt((ItemListMessage) instance, index, (Param) object.build());
        return this;
    }

    public final EventBatchBuilder insertItem(int index, Param object) {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        ItemListMessage.insertItem((ItemListMessage) instance, index, object);
        return this;
    }

    public final EventBatchBuilder removeItemAt(int index) {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        ItemListMessage.removeItemAt((ItemListMessage) instance, index);
        return this;
    }

    /**
     * Despite its name, this method writes the sequence value through setSequence, not the
     * timestamp; setTimestamp is the method that writes the timestamp.
     */
    public final EventBatchBuilder addTimestamp(long item) {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        ItemListMessage.setSequence((ItemListMessage) instance, item);
        return this;
    }

    public final Param getItemAt(int index) {
        return ((ItemListMessage) instance).getItemAt(index);
    }

    /**
     * Same effect as addItem, except that it takes a builder and appends the Param it builds.
     */
    public final EventBatchBuilder addValue(ParamBuilder value) {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        ItemListMessage.addItem((ItemListMessage) instance, (Param) value.build());
        return this;
    }

    /**
     * Returns an unmodifiable view: callers can read the items but must use the builder methods to
     * change them.
     */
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

    /**
     * Reports whether the sequence value has been set, not whether any items are present.
     */
    public final boolean hasElements() {
        return ((ItemListMessage) instance).hasSequence();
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
