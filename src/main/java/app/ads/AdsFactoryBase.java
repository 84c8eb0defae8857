package app.ads;

import android.app.Activity;
import android.content.Context;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import sponge.SignalProvider;

/**
 * The click-signal engine's provider: it keeps the touches and the ad's view it is told of, and
 * for each signal runs its tasks (createAdapters) into one {@link FrameBuilder}, whose message it
 * answers base64-encoded (URL-safe, unpadded).
 */
public abstract class AdsFactoryBase implements SignalProvider {
    /** The engine's client, shared by every provider of the process; set up by initializeSdk. */
    public static volatile AdClient client;
    /** True once initializeSdk has set the shared client up; the legacy tasks need it. */
    public static volatile boolean legacyEnabled;

    public final Context context;
    public final String appId;
    public final boolean testing;
    public WeakReference<View> registeredView = new WeakReference<>(null);

    public AdsFactoryBase(Context context, String appId, boolean testing) {
        this.context = context;
        this.appId = appId;
        this.testing = testing;
    }

    /** Sets the engine's shared client up once for the process. */
    public static synchronized void initializeSdk(Context context, boolean testing) {
        if (client == null) {
            Context appContext = context.getApplicationContext();
            client = new AdClient(appContext == null ? context : appContext, testing);
            legacyEnabled = true;
        }
    }

    /** The base tasks; subclasses add theirs. The view is the ad's view, when there is one. */
    public List createAdapters(AdClient request, Context context, FrameBuilder frameBuilder, View view) {
        return new ArrayList();
    }

    /** Runs the tasks one after the other; a task that fails leaves its part of the signal out. */
    public final String collect(Context context, View view) {
        FrameBuilder builder = new FrameBuilder();
        if (client != null) {
            for (Object task : createAdapters(client, context, builder, view != null ? view : registeredView.get())) {
                try {
                    ((Callable) task).call();
                } catch (Exception e) {
                    AdLog.debug("Signal task failed: " + e);
                }
            }
        }
        byte[] bytes;
        synchronized (builder) {
            bytes = ((FrameMessage) builder.buildPartial()).toByteArray();
        }
        return Base64.encodeToString(bytes, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }

    @Override
    public String getSignal(Context context) {
        return collect(context, null);
    }

    @Override
    public String getSignal(Context context, String query, View view) {
        return getSignal(context, query, view, null);
    }

    @Override
    public String getSignal(Context context, String query, View view, Activity activity) {
        return collect(context, view);
    }

    @Override
    public String collectSignal(Context context, View view, Activity activity) {
        return collect(context, view);
    }

    @Override
    public void registerView(View view) {
        registeredView = new WeakReference<>(view);
    }

    /** No task of the tree reads touches, so none is kept. */
    @Override
    public void recordMotionEvent(MotionEvent event) {
    }

    @Override
    public void recordEvent(int action, int x, int y) {
    }
}
