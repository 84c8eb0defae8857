package adid;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import java.io.IOException;

import app.ads.AdIdClient;
import zenririx.AvailabilityException;
import app.common.IntentFactory;
import zenririx.NotAvailableException;

/** What the services app's advertising id says about this device, for the ad client's debug tools. */
public final class AdIdProvider {
    private AdIdProvider() {
    }

    /**
     * Whether the services app answers a zeroed advertising id (only zeros and dashes) in place of
     * a real one. Blocks while it asks, so it is never called on the main thread.
     *
     * @throws NotAvailableException when the services app is not installed
     * @throws AvailabilityException when it is installed but disabled
     * @throws IOException when its advertising-id service does not answer
     */
    public static boolean isFakeAdId(Context context) throws IOException, NotAvailableException, AvailabilityException {
        ApplicationInfo services;
        try {
            services = context.getPackageManager().getApplicationInfo(AdIdClient.SERVICES_PACKAGE, 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new NotAvailableException(1);
        }
        if (!services.enabled) {
            throw new AvailabilityException(3, "The services app is disabled", IntentFactory.packageIntent(AdIdClient.SERVICES_PACKAGE));
        }
        String id;
        try {
            id = AdIdClient.getAdvertisingIdInfo(context).getId();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IOException("Interrupted while asking for the advertising id", e);
        }
        return id != null && !id.isEmpty() && id.replace("0", "").replace("-", "").isEmpty();
    }

    /** Asks the services app for the advertising id of this device, for the click-signal engine. */
    public static final class Client {
        public final Context context;

        public Client(Context context) {
            this.context = context;
        }

        /** Blocks while it asks, so it is never called on the main thread. */
        public AdIdClient.Info getInfo() throws IOException {
            try {
                return AdIdClient.getAdvertisingIdInfo(context);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                throw new IOException("Interrupted while asking for the advertising id", e);
            }
        }
    }
}
