/*
 * Holds one Singleton, created eagerly at class initialization and returned by every getInstance
 * call.
 */
package app.ads;

public final class SingletonHolder {
    public static final Singleton instance = new Singleton();

    public static Singleton getInstance() {
        return instance;
    }

}
