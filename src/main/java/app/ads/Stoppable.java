package app.ads;

/** Can be stopped. */
public interface Stoppable {
    void stop();
}
