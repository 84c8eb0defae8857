package adsapi;

import java.util.ArrayList;
import java.util.List;

/**
 * The test devices set for every request of the app, by the hashed device id.
 */
public final class TestDeviceInfo {
    public final List<String> hashedIds = new ArrayList<>();

    public final List<String> getHashedIds() {
        return this.hashedIds;
    }
}
