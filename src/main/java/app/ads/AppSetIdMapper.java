package app.ads;

import appset.NameCount;

/**
 * Turns the app set client's result (the id and its scope) into the app set id signal.
 */
public final class AppSetIdMapper implements Function {
    public static final AppSetIdMapper INSTANCE = new AppSetIdMapper();

    @Override
    public final Object apply(Object input) {
        NameCount idInfo = (NameCount) input;
        return new AppSetIdInfo(idInfo.getName(), idInfo.getCount());
    }
}
