package app.ads;

import java.util.AbstractList;
import java.util.List;

/** A read-only view of a list whose elements pass through a function as they are read. */
public final class TransformingList extends AbstractList {
    public final List source;
    public final Function function;

    public TransformingList(List source, Function function) {
        this.source = source;
        this.function = function;
    }

    @Override
    public Object get(int index) {
        Object element = source.get(index);
        try {
            return function.apply(element);
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public int size() {
        return source.size();
    }
}
