package app.appset;

import android.content.Context;
import android.content.SharedPreferences;
import app.util.Clocks;
import appset.AppSetIdClient;
import appset.NameCount;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import tasks.Task;
import tasks.Tasks;

/**
 * The local app-set id store that AppSetIdProvider falls back to when the service gives no id: an
 * id of this app's own making, kept in SharedPreferences with the time it expires. Each request
 * first runs AppSetExpiryTask, which clears an expired id, and makes a new id when none is stored.
 */
public final class AppSetIdStore implements AppSetIdClient {

    public static final String PREFERENCES_NAME = "app_set_id_storage";

    public static final String KEY_APP_SET_ID = "app_set_id";

    public static final String KEY_EXPIRY_TIME = "app_set_id_expiry_time";

    /**
     * A local id lives about thirteen months from when it is made.
     */
    public static final long LIFETIME_MILLIS = TimeUnit.DAYS.toMillis(390);

    /**
     * The scope of an id known to this app alone.
     */
    public static final int SCOPE_APP = 1;

    public final SharedPreferences preferences;

    public final AppSetExpiryTask expiryTask;

    public AppSetIdStore(Context context) {
        this.preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
        this.expiryTask = new AppSetExpiryTask(this, new AppSetDefaults());
    }

    public static AppSetIdStore create(Context context) {
        return new AppSetIdStore(context);
    }

    /**
     * The expiry time in milliseconds, or -1 when no id is stored.
     */
    public long getExpiryTime() {
        return preferences.getLong(KEY_EXPIRY_TIME, -1L);
    }

    /**
     * An edit of the store that clears the id and its expiry time once committed.
     */
    public static SharedPreferences.Editor edit(AppSetIdStore store) {
        return store.preferences.edit().remove(KEY_APP_SET_ID).remove(KEY_EXPIRY_TIME);
    }

    public static boolean commit(SharedPreferences.Editor editor) {
        return editor.commit();
    }

    @Override
    public Task<NameCount> getTask() {
        // One lock for every store, since they all share one preferences file.
        synchronized (AppSetIdStore.class) {
            expiryTask.run();
            String appSetId = preferences.getString(KEY_APP_SET_ID, null);
            if (appSetId == null) {
                appSetId = UUID.randomUUID().toString();
                long expiryTime = Clocks.getInstance().currentTimeMillis() + LIFETIME_MILLIS;
                if (!commit(preferences.edit().putString(KEY_APP_SET_ID, appSetId)
                        .putLong(KEY_EXPIRY_TIME, expiryTime))) {
                    return Tasks.forException(new AppSetException("Failed to store the app set ID."));
                }
            }
            return Tasks.forResult(new NameCount(appSetId, SCOPE_APP));
        }
    }
}
