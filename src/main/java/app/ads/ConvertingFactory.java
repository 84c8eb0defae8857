/*
 * Holds a key converter and a value factory; the key converter and the class also go to the
 * FactoryBase constructor.
 */
package app.ads;

public final class ConvertingFactory extends FactoryBase {
    public final Converter keyConverter;
    public final PrimitiveFactory valueConverter;

  public ConvertingFactory(Converter keyConverter,
                                PrimitiveFactory valueFactory, Class clazz) {
    super(keyConverter, clazz);
    this.keyConverter = keyConverter;
    this.valueConverter = valueFactory;
  }
}
