package sponge;

import ads.client.AdInspectorListener;

/**
 * The host's debug menu, handed to DebugSignalsManager.setDebugMenuController: the manager
 * registers its inspector-closed listener for a menu type and tells it when debug mode changes.
 */
public interface DebugMenuController {
    void register(AdInspectorListener listener, MenuType menuType);

    void onDebugModeChanged(boolean debugModeOn);
}
