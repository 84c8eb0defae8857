/*
 * Pairs a name with the wall-clock time from the context's clock at construction. The overloads
 * ignore the Placeholder, and the one without a name uses the current session id as the name.
 */
package app.analytics2;

public final class NamedTimestamp {
   public final String name;
   public long timestamp;

   public NamedTimestamp(AppContext printer, String name) {
      this.name = name;
      this.timestamp = printer.getClock().currentTimeMillis();
   }

   public NamedTimestamp(AppContext appContext, String name, Placeholder placeholder) {
      this(appContext, name);
   }

   public NamedTimestamp(AppContext appContext, Placeholder placeholder) {
      this(appContext, appContext.getSessionIds().current());
   }
}
