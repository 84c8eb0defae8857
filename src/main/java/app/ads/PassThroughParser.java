package app.ads;

/**
 * Parser where {@code transform} returns {@code value} unchanged.
 */
public final class PassThroughParser
        extends Parser {

    @Override
    public String transform(String key, String value) {
        // The key is ignored; a null value comes back as null.
        return value;
    }
}
