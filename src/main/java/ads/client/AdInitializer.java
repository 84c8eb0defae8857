package ads.client;

import android.content.Context;
import android.os.IInterface;

import java.util.List;

import adinit.InitListener;
import app.ads.InitializationCallbackStub;
import app.ads.ObjectUnwrapper;

/**
 * Initializes the ad client (AdInitTask): makes the settings manager through this process's client
 * API, or falls back to the MobileAdsInitializer that does no work, hands it the listener as its
 * initialization callback and starts it.
 */
public final class AdInitializer {
    public MobileAdsService manager;

    public final synchronized void initialize(Context context, String appId, InitListener listener) {
        if (this.manager == null) {
            ClientApi clientApi = AdBackend.getClientApi(context);
            IInterface created = clientApi == null ? null : clientApi.getMobileAdsSettingsManager(ObjectUnwrapper.wrap(context), 221310000);
            this.manager = created == null ? new MobileAdsInitializer()
                    : (MobileAdsService) MobileAdsSettingManagerConverter.INSTANCE.convert(created.asBinder());
        }
        if (listener != null) {
            this.manager.setAppEventListener(new InitializationCallbackStub() {
                @Override
                public void onResult(List statuses) {
                    listener.onInitializationComplete(statuses);
                }
            });
        }
        this.manager.initialize();
    }
}
