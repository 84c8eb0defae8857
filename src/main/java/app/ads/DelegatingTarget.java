package app.ads;

/** Hands its calls on to a delegate once it has one. */
public interface DelegatingTarget {
    void setDelegate(DelegatingTarget target);
}
