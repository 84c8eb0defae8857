/*
 * Callback that receives a ParsableByteArray of data once it is ready.
 */
package app.ads;

public interface ReadyListener2 {
    void onReady(ParsableByteArray data);
}
