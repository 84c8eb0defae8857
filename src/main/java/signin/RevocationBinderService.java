package signin;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The app's service through which the services app tells it that its sign-in was revoked.
 */
public final class RevocationBinderService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return new RevocationServiceImpl(this);
    }
}
