package app.ads;

/** A consumer that ignores the presenter it receives. */
public final class NoOpConsumer implements ValueCallback2 {

  /* Singleton instance of NoOpConsumer. */
  public static final NoOpConsumer INSTANCE = new NoOpConsumer();

  @Override
  public final void accept(Object next) {
      // The cast rejects anything but an AdPresenter with a ClassCastException; nothing else
      // happens.
      AdPresenter presenter = (AdPresenter) next;
  }
}
