package app.ads;

/** The one instance that ActionProviderHolder holds. */
public final class ActionProvider {
}
