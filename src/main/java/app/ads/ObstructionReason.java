/*
 * Four obstruction reason values, declared in ordinal order from VIDEO_CONTROLS to OTHER.
 */
package app.ads;

public enum ObstructionReason {
    VIDEO_CONTROLS,
    CLOSE_AD,
    NOT_VISIBLE,
    OTHER
}
