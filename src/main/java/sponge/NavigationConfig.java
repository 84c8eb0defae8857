package sponge;

import java.util.List;

/**
 * Whether an ad's navigations are reported, and the URLs pinged for each, where a
 * {NAVIGATION_URL} placeholder stands for the URL navigated to.
 */
public final class NavigationConfig {
    public final boolean enabled;
    public final List<String> urls;

    public NavigationConfig(boolean enabled, List<String> urls) {
        this.enabled = enabled;
        this.urls = urls;
    }
}
