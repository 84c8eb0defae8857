package app.api;

/**
 * {@link PendingResult} subtype for typed results.
 */
public abstract class TypedPendingResult<R extends HasStatus> extends PendingResult<R> {}
