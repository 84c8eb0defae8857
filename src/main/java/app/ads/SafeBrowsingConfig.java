package app.ads;

import java.util.List;

/**
 * The safe-browsing settings an ad comes with: whether its page is captured and reported, when a
 * report is sent, where to, the request headers that a report keeps, and the client id it names.
 */
public final class SafeBrowsingConfig {
    public boolean enabled;
    public boolean reportOnThreats;
    public boolean reportOnType3;
    public boolean reportWithoutThreats;
    public String reportUrl;
    public List headers;
    public String clientId;
}
