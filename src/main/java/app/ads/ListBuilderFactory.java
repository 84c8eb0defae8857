package app.ads;

/** Starts the keyed provider maps that the components build: a {@link ListBuilder2} sized for its entries. */
public final class ListBuilderFactory {
    private ListBuilderFactory() {
    }

    public static ListBuilder2 create(int size) {
        return new ListBuilder2(size, null);
    }
}
