package adsapi;

/**
 * The value an ad earned, as the app's paid-event listener receives it: the precision of the
 * value, its currency code and the value in micros of that currency.
 */
public final class AdInfoFactory {
    public final int precision;
    public final String currencyCode;
    public final long valueMicros;

    public AdInfoFactory(int precision, String currencyCode, long valueMicros) {
        this.precision = precision;
        this.currencyCode = currencyCode;
        this.valueMicros = valueMicros;
    }

    public static AdInfoFactory create(int precision, String currencyCode, long valueMicros) {
        return new AdInfoFactory(precision, currencyCode, valueMicros);
    }
}
