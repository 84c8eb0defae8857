package app.ads;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.Executor;

/** Binds the listener sets of the components: each set holds its config paired with an executor. */
public final class SetModule {

    /** The one-element set that joins the config to the executor its calls are made on. */
    public static Set provideSet(SetConfig config, Executor executor) {
        return Collections.singleton(new Session(config, executor));
    }
}
