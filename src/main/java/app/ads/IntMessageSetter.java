/*
 * Holds an int so that a later invoke passes it to an OverlayListener's setOrientation.
 */
package app.ads;

import ad.overlay.OverlayListener;

public final class IntMessageSetter implements RemoteInvocation {
    public final int value;

    public IntMessageSetter(int i) {
        this.value = i;
    }

    @Override
    public final void invoke(Object obj) {
        ((OverlayListener) obj).setOrientation(this.value);
    }
}
