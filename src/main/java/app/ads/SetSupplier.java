/*
 * Provider that yields a set holding at most one session. If the third provider returns null, the
 * set is empty. Otherwise it holds one Session built from the first provider's target and the
 * default ad executor.
 */
package app.ads;

import java.util.Collections;
import java.util.Set;

import org.json.JSONObject;

public final class SetSupplier implements Provider3 {
    public final Provider2 uiProvider;
    public final Provider2 avProvider;
    public final Provider2 jsonProvider;

    public SetSupplier(Provider2 connectivitySubjectProvider, Provider2 applicationContextProvider,
                       Provider2 googleApiClientProvider) {
        this.uiProvider = connectivitySubjectProvider;
        this.avProvider = applicationContextProvider;
        this.jsonProvider = googleApiClientProvider;
    }

    @Override
    public final Object get() {
        SessionTarget target = (SessionTarget) uiProvider.get();
        ListeningExecutorService executor = AdExecutors.defaultExecutor;
        Set set;
        Checks.checkNotNull(executor);
        // The JSON object is only tested for null; its contents are not read.
        if ((JSONObject) jsonProvider.get() == null) {
            set = Collections.emptySet();
        } else {
            set = Collections.singleton(
                    new Session(target, executor));
        }
        Checks.checkNotNull(set);
        return set;
    }
}
