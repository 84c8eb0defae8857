package app.ads;

/**
 * Holds one SingletonInstance created when the class initializes and returns that same object on
 * every call.
 */
public final class SingletonHolder2 {
    public static final SingletonInstance instance = new SingletonInstance();

    public static SingletonInstance getInstance() {
        return instance;
    }
}
