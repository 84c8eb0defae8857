/*
 * Shared mapper that returns its argument unchanged after a cast to ConfigArgs, so a non-null
 * argument of any other type throws ClassCastException.
 */
package app.ads;

public final class ObjectIdentityMapper implements ValueMapper {

    public static final ObjectIdentityMapper INSTANCE = new ObjectIdentityMapper();

    @Override
    public final Object apply(Object obj) {
        ConfigArgs configArgs = (ConfigArgs) obj;
        Config value = Defaults.config;
        return configArgs;
    }
}
