package app.ads;

/** A string value handed to the request components, such as the ad unit id or a key schema. */
public final class NamedValue {
    public final String value;

    public NamedValue(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }
}
