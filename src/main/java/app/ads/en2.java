package app.ads;

/** The base of AbstractBase; it declares no members. */
public abstract class en2 {
}
