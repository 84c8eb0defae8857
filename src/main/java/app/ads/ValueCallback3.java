/*
 * Declares a callback that receives one value of any type through onValue.
 */
package app.ads;

public interface ValueCallback3 {
    void onValue(Object obj);
}
