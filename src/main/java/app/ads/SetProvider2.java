/*
 * Supplies a Set by reading a SetConfig from configProvider and passing it, with the default
 * executor, to SetModule.provideSet. Both the executor and the returned set are null-checked
 * through Preconditions.
 */
package app.ads;

import java.util.Set;
import java.util.concurrent.Executor;
import app.common.Preconditions;

public final class SetProvider2 implements Provider3 {
    public final SetModule module;
    public final Provider2 configProvider;
    public final Provider2 optionsProvider;

    public SetProvider2(SetModule module,
                        Provider2 configProvider,
                        Provider2 optionsProvider) {
        this.module = module;
        this.configProvider = configProvider;
        this.optionsProvider = optionsProvider;
    }

    @Override
    public final Object get() {
        SetConfig config = (SetConfig) configProvider.get();

        // The executor is always the fixed default one; it is not taken from optionsProvider.
        Executor key = AdExecutors.defaultExecutor;
        Preconditions.checkNotNullRef(key);
        Set result = SetModule.provideSet(config, key);
        Preconditions.checkNotNullRef(result);
        return result;
    }
}
