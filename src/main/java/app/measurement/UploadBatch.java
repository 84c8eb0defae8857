/*
 * Holds the bundles of one upload as a repeated Settings2 field, filled through newBatch. A
 * default instance is registered when the class loads, and dynamicMethod answers the
 * generated-message base's numbered requests with initialization state, message info, new
 * instances and that default.
 */
package app.measurement;

import app.ads.Base;
import app.ads.GeneratedMessageBase;
import app.ads.LiteMessageOrBuilder;

import java.util.List;

/** What one upload sends: the bundles (Settings2) of an app. */
public final class UploadBatch extends GeneratedMessageBase implements LiteMessageOrBuilder {
    private static final UploadBatch DEFAULT_INSTANCE;
    private Base bundles = GeneratedMessageBase.emptyProtoList();

    static {
        UploadBatch instance = new UploadBatch();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageBase.registerDefaultInstance(UploadBatch.class, instance);
    }

    public static UploadBatch getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /** A batch of the given bundles. */
    public static UploadBatch newBatch(Settings2... bundles) {
        UploadBatch batch = new UploadBatch();
        // The field is replaced by mutableCopy's result before any add, so bundles go into that
        // list rather than the one emptyProtoList returned.
        batch.bundles = GeneratedMessageBase.mutableCopy(batch.bundles);
        // Bundles keep the argument order, and calling with no arguments gives a batch with an
        // empty list.
        for (Settings2 bundle : bundles) {
            batch.bundles.add(bundle);
        }
        return batch;
    }

    /**
     * Returns the field itself, not a copy, which for a newBatch batch is the list the bundles
     * were added to.
     */
    public final List<Settings2> getBundlesList() {
        return this.bundles;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // Switches on method directly: 1 reports initialized, 3 gives message info naming bundles
        // with element class Settings2, 4 a fresh instance, 6 the default, and any other number
        // null.
        switch (method) {
            case 1:
                return (byte) 1;
            case 3:
                return GeneratedMessageBase.newMessageInfo(DEFAULT_INSTANCE, "\1\1\1\u00ab\0",
                        new Object[] {"bundles", Settings2.class});
            case 4:
                return new UploadBatch();
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
