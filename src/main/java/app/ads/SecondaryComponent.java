package app.ads;

/** The second of the three components a {@link ComponentTriple} holds. */
public interface SecondaryComponent {
}
