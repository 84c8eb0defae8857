package app.ads;

/**
 * An {@link Acceptor} that passes a fixed string to a {@link TextSink}.
 */
public final class StringConsumer implements ValueCallback2 {
   public final String text;

   public StringConsumer(final String text) {
      this.text = text;
   }

   @Override
   public final void accept(final Object consumer) {
      // The argument must be a TextSink; any other type throws ClassCastException.
      final String text = this.text;
      ((TextSink) consumer).setText(text);
   }
}
