/*
 * Builder for ItemListMessage, seeded with its default instance. Mutating calls run copyOnWrite
 * and clear isBuilt when the builder was already built, then write through the message's static
 * methods.
 */
package app.ads;

import java.util.Collections;
import java.util.List;

public  final class ListBuilder
    extends AbstractMessageBuilder
    implements LiteMessageOrBuilder {
  public ListBuilder() {
    super(ItemListMessage.getDefaultInstance());
  }

  public ListBuilder(Placeholder6 unused) {
    this();
  }

  public final ListBuilder setCount(int value) {
    if (isBuilt) {
      copyOnWrite();
      isBuilt = false;
    }
    ItemListMessage.setCount((ItemListMessage) instance, value);
    return this;
  }

  public final ListBuilder addItem(ListItem value) {
    if (isBuilt) {
      copyOnWrite();
      isBuilt = false;
    }
    ItemListMessage.addItem((ItemListMessage) instance, value);
    return this;
  }

  /**
   * Returns an unmodifiable view of the current instance's item list, so items can be added only
   * through addItem.
   */
  public final List getItems() {
    return Collections.unmodifiableList(
        ((ItemListMessage) instance).getItemList());
  }
}
