/*
 * Function that wraps a non-null String in a new StringWrapper and maps null to null. It is shared
 * through INSTANCE.
 */
package app.ads;

public final class StringToWrapperMapper implements Function {

    public static final StringToWrapperMapper INSTANCE = new StringToWrapperMapper();

    @Override
    public final Object apply(Object input) {
        StringWrapper result;
        if (((String)input) == null) {
            return null;
        }
        result = new StringWrapper((String)input);
        return result;
    }
}
