package app.ads;

import ad.overlay.OverlayListener;

public final class IntMessageSetter implements ValueCallback2 {
    public final int value;

    public IntMessageSetter(int i) {
        this.value = i;
    }

    @Override
    public final void accept(Object obj) {
        ((OverlayListener) obj).setOrientation(this.value);
    }
}
