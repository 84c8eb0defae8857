package app.ads;

import org.json.JSONException;

/** Converts an object into a {@link JsonValue} using an {@link ObjectEncoder}. */
public final class ConverterAdapter implements Function {
  public final ObjectEncoder converter;

  public ConverterAdapter(ObjectEncoder converter) {
    this.converter = converter;
  }

  /**
   * JSON and mapping exceptions from the encoder or from JsonValues.of reach the caller unwrapped.
   */
  @Override
  public final JsonValue apply(Object object)
      throws JSONException, JsonTypeException, JsonMappingException {
    return JsonValues.of(this.converter.encode(object));
  }
}
