package app.ads;

public final class ThreadPoolHolder {
    /**
     * Created once at class load; every call returns this same object.
     */
    public static final ThreadPool instance = new ThreadPool();

    public static ThreadPool getInstance() {
        return instance;
    }
}
