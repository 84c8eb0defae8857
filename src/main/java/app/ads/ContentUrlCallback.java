/*
 * Copies the content_url_opted_out map value into SettingsStore as a boolean.
 */
package app.ads;

import ads.core.SettingsStore;

import java.util.Map;

public final class ContentUrlCallback implements MapCallback {
    public final SettingsStore settings;

    public ContentUrlCallback(SettingsStore settingsStore) {
        this.settings = settingsStore;
    }

    @Override
    public final void handle(Map map) {
        // parseBoolean gives false for a missing value or for anything but a case-insensitive
        // "true".
        this.settings.setContentUrlOptedOut(Boolean.parseBoolean((String) map.get("content_url_opted_out")));
    }
}
