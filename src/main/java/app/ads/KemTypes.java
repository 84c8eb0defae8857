package app.ads;

/**
 * Names for KEM (Key Encapsulation Mechanism) type values.
 */
public  final class KemTypes  {

  public static final FlagChecker MAPPER = new KemTypeMapper();

  public static String nameOf(int number) {
    if (number == 2) {
      return "KEM_UNKNOWN";
    } else if (number != 3) {
      return "UNRECOGNIZED";
    } else {
      return "";
    }
  }
}
