/*
 * Supplies a Set built by SetModule from the SetConfig of the first provider and the default ad
 * executor.
 */
package app.ads;

import java.util.Set;
import java.util.concurrent.Executor;
import app.common.Preconditions;

public final class SettingsSupplier implements Provider3 {
    public final SetModule module;
    public final Provider2 nodeProvider;
    public final Provider2 settingsProvider;

    public SettingsSupplier(SetModule module, Provider2 provider, Provider2 provider2) {
        this.module = module;
        this.nodeProvider = provider;
        this.settingsProvider = provider2;
    }

    @Override
    public Object get() {
        // Throws ClassCastException if the provider yields anything other than a SetConfig.
        SetConfig config = (SetConfig) nodeProvider.get();
        Executor executor = AdExecutors.defaultExecutor;
        // Checking before and after the build makes a null executor or a null set fail here.
        Preconditions.checkNotNullRef(executor);
        Set set = SetModule.provideSet(config, executor);
        Preconditions.checkNotNullRef(set);
        return set;
    }
}
