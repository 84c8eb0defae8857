package app.ads;

/** The third of the three components a {@link ComponentTriple} holds. */
public interface TertiaryComponent {
}
