package app.ads;

/** The owner of a {@link TaskCallback}. */
public interface TaskOwner {
}
