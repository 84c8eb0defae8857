package app.ads;

import java.util.Map;

/**
 * The native ad's JavaScript side: gmsg handlers by path, and messages sent to it.
 */
public interface NativeJsMessenger {
    void addHandler(String path, GmsgHandler handler);

    void removeHandler(String path, GmsgHandler handler);

    void sendMessage(String name, Map params);
}
