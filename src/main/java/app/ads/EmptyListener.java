package app.ads;

public final class EmptyListener implements Listener {
}
