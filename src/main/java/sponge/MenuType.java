package sponge;

/** The kinds of menu a DebugMenuController registers; the debug menu is the one the tree opens. */
public enum MenuType {
    DEBUG_MENU
}
