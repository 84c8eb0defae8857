/*
 * Picks a logger by runtime. If the java.vm.name property equals "Dalvik", ignoring case, it
 * returns a LogWriter, otherwise a ConsoleLogger, and each is tagged with the class's simple name.
 */
package app.ads;

public abstract class PlatformLogger {

  public static PlatformLogger forClass(final Class cls) {
    boolean isDalvik;
    if (System.getProperty("java.vm.name").equalsIgnoreCase("Dalvik")) {
      isDalvik = true;
    } else {
      isDalvik = false;
    }

    if (isDalvik) {
      return new LogWriter(cls.getSimpleName());
    } else {
      return new ConsoleLogger(cls.getSimpleName());
    }
  }

  public abstract void log(String msg);
}
