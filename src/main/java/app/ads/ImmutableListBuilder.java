/*
 * Collects elements in a buffer that starts at capacity four and builds an ImmutableList from
 * them.
 */
package app.ads;

public final class ImmutableListBuilder extends ImmutableCollectionBuilder {
    public ImmutableListBuilder() {
        super(4);
    }

    public final ImmutableList build() {
        this.forceCopy = true;
        // Builds the list from the first size slots of contents.
        return ImmutableList.construct(this.contents, this.size);
    }

    @Override
    public final GrowthPolicy copyWith(Object obj) {
        super.addElement(obj);
        return this;
    }

    public final ImmutableListBuilder addAll(Iterable iterable) {
        super.addAllElements(iterable);
        return this;
    }

    public ImmutableListBuilder(int i) {
        super(4);
    }

    public final ImmutableListBuilder add(Object obj) {
        super.addElement(obj);
        return this;
    }
}
