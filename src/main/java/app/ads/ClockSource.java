package app.ads;

/** A session's clock source (BaseSession.getClock); nothing is called through it by itself. */
public interface ClockSource {
}
