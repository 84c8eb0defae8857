package app.billing;

import java.util.AbstractList;
import java.util.Collection;

/**
 * 不可变列表：add、set、remove 等修改方法抛出 UnsupportedOperationException
 */
public final class ImmutableList<E> extends AbstractList<E> {
    private final Object[] elements;

    private ImmutableList(Object[] elements) {
        this.elements = elements;
    }

    /**
     * Copies the elements, so later changes to the given collection do not reach the list.
     */
    public static <E> ImmutableList<E> copyOf(Collection<? extends E> elements) {
        return new ImmutableList<>(elements.toArray());
    }

    public static <E> ImmutableList<E> emptyList() {
        return new ImmutableList<>(new Object[0]);
    }

    @Override
    @SuppressWarnings("unchecked")
    public E get(int index) {
        return (E) this.elements[index];
    }

    @Override
    public int size() {
        return this.elements.length;
    }
}
