package app.phenotype.flags;

/**
 * A flag whose text is turned into its value by a transformer.
 */
public final class ObjectFlag<T> extends PhenotypeFlag<T> {
    public final ValueTransformer transformer;

    public ObjectFlag(FlagSettings settings, String name, T defaultValue, boolean checkName,
            ValueTransformer transformer, LongFlag token) {
        super(settings, name, defaultValue, checkName, token);
        this.transformer = transformer;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T convert(Object value) {
        return (T) transformer.transform(String.valueOf(value));
    }
}
