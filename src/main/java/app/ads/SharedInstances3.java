/*
 * Creates one GlobalState when the class loads and returns that same object from every getInstance
 * call.
 */
package app.ads;

public final class SharedInstances3 {

    public static final GlobalState instance = new GlobalState();

    public static GlobalState getInstance() {
        return instance;
    }
}
