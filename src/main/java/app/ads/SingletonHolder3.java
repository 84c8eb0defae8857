/*
 * Holds one SingletonImpl created at class load and returns it.
 */
package app.ads;

public final class SingletonHolder3 {
    public static final SingletonImpl instance = new SingletonImpl();

    public static SingletonImpl getInstance() {
        return instance;
    }
}
