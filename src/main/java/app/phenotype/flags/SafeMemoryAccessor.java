package app.phenotype.flags;

import app.ads.UnsafeAccess;

import java.util.ArrayList;
import java.util.List;

/**
 * Works on any java.util.List field and never changes a list in place: the field gets a new
 * ArrayList that holds the result.
 */
public final class SafeMemoryAccessor extends MemoryAccessor {

    public SafeMemoryAccessor(MemoryAccessorToken token) {
        super(token);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <L> void mergeInto(Object destination, Object source, long offset) {
        List<L> other = (List<L>) UnsafeAccess.getObject(source, offset);
        if (other == null || other.isEmpty()) {
            return;
        }
        List<L> own = (List<L>) UnsafeAccess.getObject(destination, offset);
        List<L> merged = own == null ? new ArrayList<L>() : new ArrayList<L>(own);
        merged.addAll(other);
        UnsafeAccess.putObject(destination, offset, merged);
    }

    @Override
    public void makeMutable(Object buffer, long offset) {
        List<?> list = (List<?>) UnsafeAccess.getObject(buffer, offset);
        UnsafeAccess.putObject(buffer, offset, list == null ? new ArrayList<>() : new ArrayList<>(list));
    }
}
