/*
 * Requests an app set ID from a remote service as an asynchronous task. The static key, builder
 * and API descriptor register the client type that the GoogleApi base connects. getTask first
 * checks service availability and then submits a read call. That call's executor,
 * AppSetRequestCaller, sends the request over the connection, and a binder callback completes the
 * task.
 */
package app.appset;

import android.content.Context;
import app.api.Api;
import app.api.GoogleApi;
import app.api.StatusException;
import app.api.internal.TaskApiCall;
import appset.AppSetIdClient;
import appset.AppSetIdConstants;
import appset.NameCount;
import com.google.android.gms.common.api.Status;
import zenririx.AvailabilityHelper;
import tasks.Task;
import tasks.Tasks;

public final class AppSetClient extends GoogleApi<Api.ApiOptions.NoOptions> implements AppSetIdClient {

    /**
     * The Client Key.
     * 客户端密钥
     */
    public static final Api.ClientKey<AppSetServiceClient> CLIENT_KEY = new Api.ClientKey<>();

    public static final Api.ClientBuilder<AppSetServiceClient, Api.ApiOptions.NoOptions> FACTORY =
            new AppSetClientFactory();


    public static final Api<Api.ApiOptions.NoOptions> API = new Api<>("AppSet.API", FACTORY,
            CLIENT_KEY);

    public final Context context2;

    public final AvailabilityHelper availability;

    public AppSetClient(Context context, AvailabilityHelper availability) {
        super(context, API,
                Api.ApiOptions.NONE, GoogleApi.Settings2.DEFAULT_SETTINGS);
        this.context2 = context;
        this.availability = availability;
    }

    @Override
    public final Task<NameCount> getTask() {
        // Only an availability error code of 0 lets the request go out. Any other code returns an
        // already-failed task with status code 17 and makes no remote call.
        if (availability.getServicesErrorCode(context2, 212800000) == 0) {
            return submitRead(
                    TaskApiCall.builder()
                            .setFeatures(AppSetIdConstants.DEFAULT_APP_SET_ID)
                            .setExecutor(new AppSetRequestCaller(this))
                            .setAutoResolve(false)
                            .setFeatureVersion(27601)
                            .build());
        } else {
            return Tasks.forException(new StatusException(new Status(17)));
        }
    }
}
