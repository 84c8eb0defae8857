package app.core;

/**
 * The component's update service, as its provider supplies it.
 */
public interface OtaService {
}
