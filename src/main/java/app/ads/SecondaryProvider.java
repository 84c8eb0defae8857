package app.ads;

/** The one provider {@link SecondaryProviderHolder} creates at class load and shares. */
public final class SecondaryProvider {
}
