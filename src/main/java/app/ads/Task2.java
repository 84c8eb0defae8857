package app.ads;

/**
 * Takes the lifecycle of a signal handler, a message coming with the url and token of its request.
 */
public interface Task2 {
    void handleInit();

    void handleMessage(MetaInfo metaInfo, String url, String token);

    void handleShutdown();
}
