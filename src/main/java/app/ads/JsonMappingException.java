package app.ads;

/**
 * An object could not be mapped to or from its JSON form.
 */
public final class JsonMappingException extends Exception {
}
