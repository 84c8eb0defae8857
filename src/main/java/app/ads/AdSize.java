package app.ads;

/** The size an ad is requested and laid out in. */
public class AdSize {
}
