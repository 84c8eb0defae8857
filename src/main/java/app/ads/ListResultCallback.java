/*
 * Passes each delivered list to ContentCache.populate along with the cache given at construction.
 */
package app.ads;

import java.util.List;

public final class ListResultCallback extends ListCallback {
  public final ContentCache callback;

  public ListResultCallback(ContentCache callback) {
    this.callback = callback;
  }

  @Override
  public final void deliver(List items) {
    ContentCache.populate(callback, items);
  }
}
