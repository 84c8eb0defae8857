/*
 * Turns the service's status and token into a NameCount and completes the pending task with them.
 */
package app.appset;

import app.api.internal.ResultUtils;
import appset.NameCount;
import appset.Token;
import com.google.android.gms.common.api.Status;
import tasks.TaskCompletionSource;

/**
 * 回调状态
 */
public final class AppSetIdResultCallback extends AppSetIdCallbackStub {

    public final TaskCompletionSource callback;

    public AppSetIdResultCallback(AppSetClient client, TaskCompletionSource<NameCount> callback) {
        this.callback = callback;
    }

    /**
     * 回调
     */
    @Override
    public final void onResult(Status status, Token token) {
        NameCount name = null;
        // Without a token, the task is completed with the status and a null NameCount. Otherwise
        // the token string and version become the NameCount.
        if (null == token) {
            ResultUtils.completeResult(status, name, callback);
        } else {
            name = new NameCount(token.getToken(), token.getVersion());
            ResultUtils.completeResult(status, name, callback);
        }
    }
}
