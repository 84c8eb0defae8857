/*
 * List interface that adds snapshot, item, listener and plain-list methods.
 */
package app.ads;

import java.util.List;

public interface ObservableList extends List {
    ObservableList snapshot();
    Object getItem(int i);
    void addListener(ByteString bs);
    List toPlainList();
}
