/*
 * Collects, as signal type 1, the SDK and adapter versions of each ad adapter named in a
 * semicolon-separated flag value. When the flag is empty, the flag store is disabled or the
 * initializer is not initialized, it returns an already completed future holding an empty bundle.
 * Otherwise it marks the flag store as running and builds the bundle on the executor. The result
 * is an InstalledAdapterDataBinder wrapping one nested bundle per adapter name.
 */
package app.ads;

import android.os.Bundle;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONObject;

import ads.client.AdServiceRegistry;
import app.util.TextUtils2;

public final class AdapterVersionsTask implements SignalProvider {
    public final ListeningExecutorService executor;
    public final Context2 adapterRegistry;
    public final AdapterInitializer config;
    public final FlagStore flagStore;

    public AdapterVersionsTask(ListeningExecutorService listeningExecutorService, Context2 adapterRegistry, AdapterInitializer config, FlagStore flagStore) {
        this.executor = listeningExecutorService;
        this.adapterRegistry = adapterRegistry;
        this.config = config;
        this.flagStore = flagStore;
    }

    @Override
    public final ListenableFuture collectSignals() {
        // If any of these three conditions holds, the background work is skipped and no adapter is
        // created.
        if (TextUtils2.isEmpty((String) AdServiceRegistry.getInstance().get(FeatureFlags3.ADAPTER_VERSIONS_FLAG)) || this.flagStore.isDisabled() || !this.config.isInitialized()) {
            return FutureUtil.immediateFuture(new InstalledAdapterDataBinder(new Bundle(), null));
        }
        this.flagStore.setRunning(true);
        return this.executor.submitCallable(new Callable() {
            @Override
            public final Object call() throws Exception {
                // The flag is read again inside the task. A value "a;b" yields entries keyed "a"
                // and "b", while "a;a" writes key "a" twice, so the later bundle replaces the
                // earlier one.
                List listAsList = Arrays.asList(((String) AdServiceRegistry.getInstance().get(FeatureFlags3.ADAPTER_VERSIONS_FLAG)).split(";"));
                Bundle bundle = new Bundle();
                Iterator it = listAsList.iterator();
                while (it.hasNext()) {
                    String adapterName = (String) it.next();
                    try {
                        // If creating the adapter throws JsonTypeException, that name gets no
                        // entry in the outer bundle.
                        AdClientWrapper adClientWrapper = AdapterVersionsTask.this.adapterRegistry.createAdapter(adapterName, new JSONObject());
                        adClientWrapper.isInitialized();
                        Bundle bundle2 = new Bundle();
                        try {
                            // Each version is read in its own try, so a failure or null for one
                            // still leaves the other key in place. An adapter with neither version
                            // still gets an empty nested bundle.
                            VersionInfo2 sdkVersion = adClientWrapper.getSdkVersion();
                            if (sdkVersion != null) {
                                bundle2.putString("sdk_version", sdkVersion.toString());
                            }
                        } catch (JsonTypeException e) {
                        }
                        try {
                            VersionInfo2 versionInfo = adClientWrapper.getAdapterVersion();
                            if (versionInfo != null) {
                                bundle2.putString("adapter_version", versionInfo.toString());
                            }
                        } catch (JsonTypeException e2) {
                        }
                        bundle.putBundle(adapterName, bundle2);
                    } catch (JsonTypeException e3) {
                    }
                }
                return new InstalledAdapterDataBinder(bundle, null);
            }
        });
    }

    @Override
    public final int getSignalType() {
        return 1;
    }
}
