/*
 * Client API for asking the account service about an account's grant of a scope. API links the
 * name Phenotype.ACCOUNT_API to a builder that makes an AccountServiceClient for each connection.
 * The framework finds that client again by CLIENT_KEY. requestAccount submits a read call whose
 * executor, AccountRequestCallback, runs against that client, and the returned task carries the
 * resulting Bundle.
 */
package app.phenotype.flags;

import android.accounts.Account;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

import app.api.Api;
import app.api.GoogleApi;
import app.api.internal.ConnectionCallbacks;
import app.api.internal.ConnectionResultListener;
import app.api.internal.TaskApiCall;
import app.common.ClientSettings;

import tasks.Task;

/**
 * Asks the services app's account service for an account's grant of a scope.
 */
public final class AnalyticsService extends GoogleApi<Api.ApiOptions.NoOptions> {
    public static final Api.ClientKey<AccountServiceClient> CLIENT_KEY = new Api.ClientKey<>();
    /**
     * The builder ignores the client settings and the options and passes only the context, looper
     * and listeners on.
     */
    public static final Api<Api.ApiOptions.NoOptions> API = new Api<>("Phenotype.ACCOUNT_API",
            new Api.ClientBuilder<AccountServiceClient, Api.ApiOptions.NoOptions>() {
                @Override
                public AccountServiceClient buildClient(Context context, Looper looper, ClientSettings settings,
                        Api.ApiOptions.NoOptions options, ConnectionCallbacks callbacks, ConnectionResultListener listener) {
                    return new AccountServiceClient(context, looper, callbacks, listener);
                }
            }, CLIENT_KEY);

    public AnalyticsService(Context context) {
        // Takes no options and uses the package's default settings, so a context is all a caller
        // needs.
        super(context, API, Api.ApiOptions.NONE, Settings2.DEFAULT_SETTINGS);
    }

    @SuppressWarnings("unchecked")
    public Task<Bundle> requestAccount(Account account, String scope, Bundle extras) {
        // submitRead queues the call, and the task it returns is the caller's only way to get the
        // Bundle.
        return submitRead(TaskApiCall.<AccountServiceClient, Bundle>builder()
                .setExecutor(new AccountRequestCallback(this, account, scope, extras))
                .build());
    }
}
