package app.ads;

/** The second, unused argument of {@link AudioSinkListener}'s constructor; always null. */
public final class RendererAccess {
}
