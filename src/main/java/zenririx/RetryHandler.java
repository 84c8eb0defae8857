/*
 * Runs the delayed recheck that ApiAvailability.scheduleResolutionCheck schedules. Message 1 runs
 * the availability check again and posts a notification only when the resulting code is
 * user-resolvable.
 */
package zenririx;

import app.measurement.LooperHandler;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

@SuppressLint("HandlerLeak")
public final class RetryHandler extends LooperHandler {

    public final Context appContext;

    public final ApiAvailability owner;

    public RetryHandler(ApiAvailability owner, Context context) {
        // Uses the calling thread's looper and falls back to the main looper on threads that have
        // none.
        super(Looper.myLooper() == null ? Looper.getMainLooper() : Looper.myLooper());
        this.owner = owner;
        // Keeps only the application context, not the context that was passed in, for the delayed
        // message.
        this.appContext = context.getApplicationContext();
    }

    @Override
    public final void handleMessage(Message message) {
        int errorCode;
        switch (message.what) {
            case 1:
                errorCode = owner.checkGooglePlayServices(appContext);
                if (owner.isUserResolvableError(errorCode)) {
                    owner.notifyError(appContext, errorCode);
                    return;
                }
                return;
            default:
                // Any other message is only logged and otherwise ignored.
                Log.w("GoogleApiAvailability", new StringBuilder(50).append(
                        "Don't know how to handle this message: ").append(message.what).toString());
        }
    }
}
