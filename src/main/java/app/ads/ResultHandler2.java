/*
 * Declares a callback that receives a Format value to handle.
 */
package app.ads;

public interface ResultHandler2 {
    void handle(Format format);
}
