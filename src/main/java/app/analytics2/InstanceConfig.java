package app.analytics2;

import android.content.Context;
import android.os.Bundle;
import app.common.Preconditions;
import app.measurement.InitParams;

/*
 * Bu sınıf uygulamanın analitik ayarlarını tutar.
 */
public final class InstanceConfig {

    // Uygulamanın başlangıç zamanını tutar
    public final Long startTime;
    // Uygulamanın global Context'i
    public final Context appContext;

    // Uygulama bilgileri (ayarlardan alınır)
    public String appId, packageName, appVersion;
    public long firstOpenTime;
    public String instanceId;
    public Boolean dataCollectionDefaultEnabled; // data analytics enabled/disabled
    public boolean collectionEnabled = true; //default zaten enabled

    /**
     * Constructor.
     * Verilen Context ve ayarlardan başlatılır.
     */
    public InstanceConfig(Context context, InitParams config, Long startupTime) {
        // The application context is stored instead of the given one, so this object never holds a
        // shorter-lived activity context.
        Preconditions.checkNotNullRef(context);
        Context ctx = context.getApplicationContext(); // application context alınır
        Preconditions.checkNotNullRef(ctx);
        this.appContext = ctx;
        this.startTime = startupTime;

        // With a null config every field keeps its default: collectionEnabled stays true,
        // firstOpenTime 0, and the strings and settings stay null.
        if (config != null) {
            this.settings = config;
            appId = config.appId;
            packageName = config.packageNameOverride;
            appVersion = config.sourceTag;
            collectionEnabled = !Boolean.FALSE.equals(config.dataCollectionEnabled);
            firstOpenTime = config.timestamp;
            instanceId = config.firebaseAppId;
            Bundle bundle = config.extras;
            if (bundle != null) {
                // Without extras this stays null; with extras but no such key it reads as true.
                dataCollectionDefaultEnabled = bundle.getBoolean("dataCollectionDefaultEnabled", true);
            } //else null is default so no need for an else
        }
    }

    public InitParams settings;  // Ayarların nesnesi


}
