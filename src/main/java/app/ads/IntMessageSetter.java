package app.ads;

import ad.overlay.OverlayListener;

public final class IntMessageSetter implements ValueAcceptor {
    public final int value;

    public IntMessageSetter(int i) {
        this.value = i;
    }

    @Override
    public final void accept(Object obj) {
        ((OverlayListener) obj).setOrientation(this.value);
    }
}
