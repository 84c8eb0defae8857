package app.ads;

import java.util.List;

/** Immutable list of {@link ListEntry} items. */
public final class ListWrapper {

  /** An empty list of {@link ListEntry} items. */
  public static final ListWrapper EMPTY = new ListWrapper(ImmutableList.of());

  public static final TypeComparator TYPE_COMPARATOR = DefaultTypeComparator.INSTANCE;

  public final ImmutableList values;

  public ListWrapper(List entries) {
    this.values = ImmutableList.copyOf(entries);
  }

  public final ImmutableList getValues() {
    return values;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Requires the exact same class; equality and hash depend only on the held values.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ListWrapper other = (ListWrapper) o;
    return values.equals(other.values);
  }

  @Override
  public final int hashCode() {
    return values.hashCode();
  }

  /**
   * Returns whether it contains an enabled {@link ListEntry} of the given type.
   *
   * @param type The entry type.
   * @return Whether it contains.
   */
  public final boolean containsType(int type) {
    // Disabled entries never count, even when their type matches; an empty list returns false.
    for (int i = 0; i < values.size(); i++) {
      ListEntry entry = (ListEntry) values.get(i);
      if (entry.isEnabled() && entry.getType() == type) {
        return true;
      }
    }
    return false;
  }
}
