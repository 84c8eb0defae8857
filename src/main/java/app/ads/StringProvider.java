/*
 * On each get, takes the message from the ListenerAdapter3 supplied by the provider and passes it
 * through a not-null precondition.
 */
package app.ads;

import app.common.Preconditions;

public final class StringProvider implements Provider3 {

    public final SessionContext sessionContext;
    public final Provider2 adapterProvider;

    public StringProvider(SessionContext sessionContext, Provider2 adapterProvider) {
        this.sessionContext = sessionContext;
        this.adapterProvider = adapterProvider;
    }

    @Override
    public final String get() {
        String message = ((ListenerAdapter3) this.adapterProvider.get()).getMessage();
        Preconditions.checkNotNullRef(message);
        return message;
    }
}
