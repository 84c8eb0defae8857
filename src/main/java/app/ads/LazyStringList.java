/*
 * Holds a list of strings whose elements may be stored as String, ByteString or UTF-8 bytes, and
 * converts them to String when read. A read caches the decoded String back into the list only when
 * the bytes are valid UTF-8. Mutating methods check mutability first, and a shared empty instance
 * is made immutable when the class loads.
 */
package app.ads;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.RandomAccess;

public final class LazyStringList extends AbstractProtobufList implements RandomAccess, ObservableList {

  /**
   * Shared immutable empty list; UNMODIFIABLE_EMPTY refers to the same object.
   */
  public static final LazyStringList EMPTY;
  public static final ObservableList UNMODIFIABLE_EMPTY;

  static {
    EMPTY = new LazyStringList(10);
    EMPTY.makeImmutable();
    UNMODIFIABLE_EMPTY = EMPTY;
  }

  public final List list;

  public LazyStringList() {
    this(10);
  }

  public LazyStringList(int initialCapacity) {
    super();
    list = new ArrayList(initialCapacity);
  }

  public LazyStringList(ArrayList list) {
    this.list = list;
  }

  // Elements are String, ByteString or byte[].
  public static String asString(Object o) {
    // Unlike get, this conversion never writes the decoded string back into the list.
    if (o instanceof String) {
      return (String) o;
    } else if (o instanceof ByteString) {
      return ((ByteString) o).toString(ProtoUtil.UTF_8);
    } else {
      return ProtoUtil.toStringUtf8((byte[]) o);
    }
  }

  @Override
  public Base mutableCopyWithCapacity(int capacity) {
    // The new capacity may not be smaller than the current size; elements are copied as stored,
    // without conversion.
    if (capacity < size()) {
      throw new IllegalArgumentException();
    }
    ArrayList newList = new ArrayList(capacity);
    newList.addAll(list);
    return new LazyStringList(newList);
  }

  @Override
  public String get(int index) {
    Object o = list.get(index);
    if (o instanceof String) {
      return (String) o;
    }
    if (o instanceof ByteString) {
      ByteString bs = (ByteString) o;
      String s = bs.toString(ProtoUtil.UTF_8);
      // Only valid UTF-8 is cached, so invalid input keeps its original bytes instead of being
      // replaced by the lossy decoded text.
      if (bs.isValidUtf8()) {
        list.set(index, s);
      }
      return s;
    }
    byte[] ba = (byte[]) o;
    String s = ProtoUtil.toStringUtf8(ba);
    if (ProtoUtil.isValidUtf8(ba)) {
      list.set(index, s);
    }
    return s;
  }

  @Override
  public ObservableList snapshot() {
    // A modifiable list returns a view over itself; an immutable one is returned directly.
    if (isModifiable()) {
      return new ObservableListView(this);
    } else{
      return this;
    }
  }

  @Override
  public Object getItem(int index) {
    return list.get(index);
  }

  @Override
  public void add(int index, Object item) {
    String data = (String) item;
    checkMutable();
    list.add(index, data);
    modCount++;
  }

  @Override
  public boolean addAll(int index, Collection collection) {
    checkMutable();
    Collection toAdd;
    // Observable sources are added by their stored elements, so byte forms are kept without
    // conversion.
    if (collection instanceof ObservableList) {
      toAdd = ((ObservableList) collection).toPlainList();
    } else {
      toAdd = collection;
    }
    boolean ret = list.addAll(index, toAdd);
    modCount++;
    return ret;
  }

  @Override
  public boolean addAll(Collection collection) {
    return addAll(size(), collection);
  }

  @Override
  public void clear() {
    checkMutable();
    list.clear();
    modCount++;
  }

  @Override
  public List toPlainList() {
    return Collections.unmodifiableList(list);
  }

  /**
   * Appends a ByteString as stored; it is converted only when read.
   */
  @Override
  public void addListener(ByteString value) {
    checkMutable();
    list.add(value);
    modCount++;
  }

  @Override
  public Object remove(int index) {
    checkMutable();
    Object ret = list.remove(index);
    modCount++;
    return asString(ret);
  }

  @Override
  public Object set(int index, Object item) {
    String data = (String) item;
    checkMutable();
    // Returns the replaced element converted to a String.
    return asString(list.set(index, data));
  }

  @Override
  public int size() {
    return list.size();
  }
}
