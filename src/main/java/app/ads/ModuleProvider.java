package app.ads;

/**
 * Provides a {@link CoreModule} and a {@link ConfigModule}.
 */
public final class ModuleProvider implements Allocator {
    public static final ModuleProvider INSTANCE = new ModuleProvider();

    @Override
    public final AdModule[] getModules() {
        // Reading the field makes sure ModuleConfig is initialised first
        int flags = ModuleConfig.flags;
        return new AdModule[]{new CoreModule(), new ConfigModule(0)};
    }
}
