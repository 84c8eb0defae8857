/*
 * Holder whose constructor ignores both arguments and only reads FlagValue.NO_VERSION into a
 * local.
 */
package app.measurement;

import app.phenotype.flags.DefaultFactory;

public final class BytesInitializer {
    public BytesInitializer(DefaultFactory source, byte[] bytes) {
        int i = FlagValue.NO_VERSION;
    }
}
