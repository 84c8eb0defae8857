package app.service;

/**
 * Marks an API client whose connection failures the services app resolves by itself; while it
 * does, the manager sends no telemetry.
 */
public interface AutoResolveClient {
}
