/*
 * Forwards an account request from a stored service, account, scope string and extras bundle to a
 * connected client's service. The caller supplies the client and a task completion source when it
 * invokes accept. The reply handler is an AnalyticsCallback built from the stored service and that
 * completion source.
 */
package app.phenotype.flags;

import android.accounts.Account;
import android.os.Bundle;
import android.os.RemoteException;
import app.api.internal.PairCallback;
import app.common.ServiceClient;
import tasks.TaskCompletionSource;

public final class AccountRequestCallback implements PairCallback {
    public final Bundle extras;
    public final AnalyticsService service;
    public final Account account;
    public final String scope;

    public AccountRequestCallback(AnalyticsService service, Account account, String scope, Bundle bundle) {
        this.service = service;
        this.account = account;
        this.scope = scope;
        this.extras = bundle;
    }

    @Override
    public final void accept(Object arg1, Object arg2) throws RemoteException {
        AnalyticsService svc = this.service;
        Account acct = this.account;
        String scopeValue = this.scope;
        Bundle bundle = this.extras;
        // The first argument must be an AccountServiceClient and the second a
        // TaskCompletionSource; any other type throws ClassCastException here.
        ServiceClient serviceClient = (AccountServiceClient) arg1;
        TaskCompletionSource completionSource = (TaskCompletionSource) arg2;

        // The client must already hold a connected service of type ScriptContext, or this cast
        // fails.
        ScriptContext context = (ScriptContext) serviceClient.getConnectedService();
        context.requestAccount(
            new AnalyticsCallback(svc, completionSource),
            acct,
            scopeValue,
            bundle
            );
    }
}
