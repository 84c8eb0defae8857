package ads.client;

import adsapi.TestDeviceInfo;

/**
 * The process-wide ad settings that apply to every request, such as the test devices.
 */
public final class AdSettingsHolder {
    public static final AdSettingsHolder INSTANCE = new AdSettingsHolder();

    public final TestDeviceInfo testDeviceInfo = new TestDeviceInfo();

    public static AdSettingsHolder getSettings() {
        return INSTANCE;
    }

    public final TestDeviceInfo getTestDeviceInfo() {
        return this.testDeviceInfo;
    }
}
