package app.analytics;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Build;

import java.io.IOException;

/**
 * The SDK's one instance: the account it runs for, the app it runs in and the API manager, which
 * the connectivity receiver wakes when the network returns.
 */
public final class AnalyticsCore {
    public static final String QUEUE_FILE = "api-requests.dat";
    public static final int MAX_QUEUED_REQUESTS = 10000;
    public static volatile AnalyticsCore instance;

    public final Context context;
    public final ConsentHolder.ConsentType consentType;
    public final ClientInfo clientInfo;
    public final ApiManager apiManager;

    public AnalyticsCore(Context context, ConsentHolder.ConsentType consentType, String apiBaseUrl) throws IOException {
        this.context = context;
        this.consentType = consentType;
        this.clientInfo = new ClientInfo(context);
        this.apiManager = new ApiManager(this, FileEventQueue.open(context, QUEUE_FILE, MAX_QUEUED_REQUESTS), apiBaseUrl);
    }

    /**
     * Starts the SDK for the account; apiBaseUrl is the setting that names the API server. Once
     * started, it gives the core it started.
     */
    public static synchronized AnalyticsCore init(Context context, ConsentHolder.ConsentType consentType, String apiBaseUrl) throws IOException {
        if (instance != null) {
            return instance;
        }
        Context appContext = context.getApplicationContext();
        AnalyticsCore core = new AnalyticsCore(appContext, consentType, apiBaseUrl);
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        ConnectivityReceiverHolder.ConnectivityReceiver receiver = new ConnectivityReceiverHolder.ConnectivityReceiver(core);
        if (Build.VERSION.SDK_INT >= 33) {
            appContext.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            appContext.registerReceiver(receiver, filter);
        }
        instance = core;
        return core;
    }

    public static AnalyticsCore getInstance() {
        return instance;
    }

    public ApiManager getApiManager() {
        return apiManager;
    }

    public ConsentHolder.ConsentType getConsentType() {
        return consentType;
    }

    public ClientInfo getClientInfo() {
        return clientInfo;
    }
}
