/*
 * Turns an IBinder into a RewardedAdCreatorProxy in the standard AIDL manner. Null stays null, and
 * a same-process binder whose local interface is already that proxy type is reused. Any other
 * binder is wrapped in a new proxy.
 */
package app.ads;

import android.os.IBinder;
import android.os.IInterface;

public final class RewardedAdCreatorConverter implements BinderConverter {
    public static final RewardedAdCreatorConverter INSTANCE = new RewardedAdCreatorConverter();

    @Override
    public final Object convert(Object iBinder) {
        RewardedAdCreatorProxy stub;
        if (iBinder == null) {
            stub = null;
        } else {
            IInterface localInterface = ((IBinder) iBinder)
                    .queryLocalInterface("com.google.android.gms.ads.internal.rewarded.client.IRewardedAdCreator");
            if (localInterface instanceof RewardedAdCreatorProxy) {
                stub = (RewardedAdCreatorProxy) localInterface;
            } else {
                stub = new RewardedAdCreatorProxy((IBinder) iBinder);
            }
        }
        return stub;
    }
}
