package app.common;

import app.api.Api;

/**
 * Options of the telemetry client; it needs none beyond the default.
 */
public final class ContainerOptions implements Api.ApiOptions {
    public static final ContainerOptions DEFAULT = new ContainerOptions();
}
