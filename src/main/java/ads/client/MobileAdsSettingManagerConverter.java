package ads.client;

import android.os.IBinder;
import android.os.IInterface;

import app.ads.BinderConverter;

/**
 * Turns a raw binder into a MobileAdsSettingManager. A same-process implementation is reused when
 * the binder offers one.
 */
public final class MobileAdsSettingManagerConverter implements BinderConverter {
    public static final MobileAdsSettingManagerConverter INSTANCE = new MobileAdsSettingManagerConverter();

    @Override
    public final Object convert(Object obj) {
        IInterface queryLocalInterface;
        if (obj == null) {
            return null;
        }
        IBinder binder = (IBinder) obj;
        if (binder != null) {
            queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.client.IMobileAdsSettingManagerCreator");
        } else {
            queryLocalInterface = null;
        }
        if (queryLocalInterface instanceof MobileAdsService) {
            return (MobileAdsService) queryLocalInterface;
        }
        // Otherwise the binder is wrapped in a new manager for cross-process calls.
        return new MobileAdsSettingsProxy(binder);
    }
}
