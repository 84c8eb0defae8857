package app.appset;

import android.content.Context;
import app.api.StatusException;
import appset.AppSetIdClient;
import appset.NameCount;
import zenririx.AvailabilityHelper;
import tasks.Task;
import tasks.Tasks;

/**
 * Provides the AppSet ID from the service, falling back to the local store
 * for certain service status codes.
 * 从服务获取 AppSetId，在特定状态码下回退到本地存储。
 */
public final class AppSetIdProvider implements AppSetIdClient {

    /**
     * Client for managing AppSet IDs.
     * 用于管理 AppSetId 的客户端
     */
    public final AppSetIdClient primaryClient;

    /**
     * Client for storing AppSet IDs as a fallback option.
     * 用于存储 AppSetId 的客户端作为后备选项
     */
    public final AppSetIdClient fallbackClient;

    /**
     * Constructs an instance of AppSetIdProvider.
     * 构造一个 AppSetIdProvider 的实例
     *
     * @param context The application context.
     *                应用程序上下文
     */
    public AppSetIdProvider(Context context) {
        AvailabilityHelper availabilityHelper = AvailabilityHelper.getInstance();
        this.primaryClient = new AppSetClient(context, availabilityHelper);
        this.fallbackClient = AppSetIdStore.create(context);
    }

    /**
     * Retrieves the AppSet ID.
     * 检索 AppSetId
     *
     * @return A Task containing the AppSet ID.
     * 包含AppSetId的任务
     */
    @Override
    public final Task<NameCount> getTask() {
        // Success and cancellation pass through unchanged; only failures are checked for a
        // fallback or a rewritten message.
        return primaryClient.getTask().continueWithTask(task -> {
            if (task.isSuccessful() || task.isCanceled()) {
                return task;
            }

            Exception exception = task.getException();
            if (exception instanceof StatusException) {
                int statusCode = ((StatusException) exception).getStatusCode();
                // AppSetClient itself returns status 17 when the services check fails, so that
                // case also falls back to the local store.
                if (statusCode == 43001 || statusCode == 43002 ||
                        statusCode == 43003 || statusCode == 17) {
                    return fallbackClient.getTask();
                } else if (statusCode == 43000) {
                    // This becomes a plain Exception, so callers no longer see the status code for
                    // this case or the next one.
                    return Tasks.forException(new Exception("Failed to get app set ID due to " +
                            "an internal error. Please try again later."));
                } else if (statusCode == 15) {
                    return Tasks.forException(new Exception("The operation to get app set ID " +
                            "timed out. Please try again later."));
                }
            }
            // Other status codes and non-status exceptions keep the original failure.
            return task;
        });
    }
}
