/*
 * Field map that, when frozen, first wraps each repeated field's list value in an unmodifiable
 * view and then delegates to the base class.
 */
package app.measurement;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class ImmutableFieldMap extends ConfigOwner {
    public ImmutableFieldMap(int i) {
        super(i, null);
    }

    @Override // app.measurement.ConfigOwner
    public final void makeImmutable() {
        // Wrapping runs only while the map is not yet immutable and covers both the array entries
        // and the overflow entries. A later call skips it and only repeats the base makeImmutable.
        if (!isImmutable()) {
            for (int i = 0; i < entryList(this).size(); i++) {
                Map.Entry entryAt = entryAt(i);
                if (((FieldDescriptor) entryAt.getKey()).isRepeated()) {
                    entryAt.setValue(Collections.unmodifiableList((List) entryAt.getValue()));
                }
            }
            for (Map.Entry entry : (Iterable<Map.Entry>) overflowEntries()) {
                if (((FieldDescriptor) entry.getKey()).isRepeated()) {
                    entry.setValue(Collections.unmodifiableList((List) entry.getValue()));
                }
            }
        }
        super.makeImmutable();
    }
}
