/*
 * Runnable that finishes an ad session held in an ObjectWrapper, but only when the launch check
 * flag in AdServiceRegistry is on and DeviceSupport reports support.
 */
package app.ads;

import ads.ServiceLocator;
import ads.client.AdServiceRegistry;
import app.ads.ObjectUnwrapper;
import app.ads.ObjectWrapper;

public final class CheckLaunchTask implements Runnable {
    public final ObjectWrapper owner;

    public CheckLaunchTask(ObjectWrapper objectWrapper) {
        this.owner = objectWrapper;
    }

    @Override
    public final void run() {
        ObjectWrapper objectWrapper = this.owner;
        ServiceLocator.getClientInfo();
        // The flag value must be a Boolean, or the cast fails.
        if (((Boolean) AdServiceRegistry.getInstance().get(FeatureFlags3.launchCheckFlag)).booleanValue() && DeviceSupport.isSupported()) {
            Object unwrap = ObjectUnwrapper.unwrap(objectWrapper);
            // Wrapped objects of any other type are left alone.
            if (unwrap instanceof OmidAdSession) {
                ((OmidAdSession) unwrap).finish();
            }
        }
    }
}
