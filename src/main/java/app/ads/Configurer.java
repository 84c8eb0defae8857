package app.ads;

/**
 * One call on the measurement service; the analytics bridge runs it when the service is bound, or
 * queues it until then.
 */
public interface Configurer {
    void configure(RemoteService service);
}
