/*
 * Holds one shared ObjectFactory, created at class load and returned by getInstance.
 */
package app.ads;

public final class ExecutorHolder {
    public static final ObjectFactory instance = new ObjectFactory();

    public static ObjectFactory getInstance() {
        return instance;
    }
}
