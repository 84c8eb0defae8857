package app.ads;

/**
 * A non-null string value of a native ad, as StringToWrapperMapper hands it on.
 */
public final class StringWrapper {
    public final String value;

    public StringWrapper(String value) {
        this.value = value;
    }
}
