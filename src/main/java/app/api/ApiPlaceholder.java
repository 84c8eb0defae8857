package app.api;

/** Parameter type of a {@link Api.ApiOptions.NoOptions} constructor. */
public final class ApiPlaceholder {}
