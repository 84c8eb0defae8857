package ads.client;

import java.util.Random;

import app.ads.AdUtils2;
import app.ads.HolderViewCreator;
import app.ads.NativeViewDelegateCreator;
import app.ads.PurchaseCreator;
import app.ads.RewardedAdCreator;
import app.ads.VersionInfo;

/**
 * Process-wide singleton created at class load. Every getter reads from INSTANCE, so each value is
 * made once and shared.
 */
public final class AdServiceLocator {
    public static final AdServiceLocator INSTANCE = new AdServiceLocator();
    public final AdUtils2 adUtils;
    public final AdBackend backend;
    public final String uuidHash;
    public final VersionInfo versionInfo;
    public final Random random;

    public AdServiceLocator() {
        this.adUtils = new AdUtils2();
        this.backend = new AdBackend(new AdManagerCreator(), new SettingManagerCreator(), new LoaderBuilderCreator(),
                new NativeViewDelegateCreator(), new RewardedAdCreator(), new PurchaseCreator(), new HolderViewCreator());
        this.uuidHash = AdUtils2.generateUuidHash();
        this.versionInfo = new VersionInfo(0, 221310000, true, false, false);
        // One Random is shared by all callers. java.util.Random is thread-safe, but concurrent
        // calls contend.
        this.random = new Random();
    }

    /** Makes sure the process-wide instance (made when this class loads) exists. */
    public static AdServiceLocator initialize() {
        return INSTANCE;
    }

    public static AdServiceLocator getInstance() {
        return INSTANCE;
    }

    public static VersionInfo getVersionInfo() {
        return INSTANCE.versionInfo;
    }

    public static Random getRandom() {
        return INSTANCE.random;
    }

    public static String getUuidHash() {
        return INSTANCE.uuidHash;
    }

    public static AdUtils2 getAdUtils() {
        return INSTANCE.adUtils;
    }

    public static AdBackend getBackend() {
        return INSTANCE.backend;
    }
}
