/*
 * Callback receiving long tick values and a completion signal.
 */
package app.ads;

public interface ProgressListener {
    void onTick(long tick);

    void onComplete();
}
