package app.ads;

/** The first of the three components a {@link ComponentTriple} holds. */
public interface PrimaryComponent {
}
