package app.ads;

/** What a {@link RequestResolver} turns a {@link Request} into. */
public interface ResolvedRequest {
}
