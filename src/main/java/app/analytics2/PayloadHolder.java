/*
 * Groups a byte array with a type string and a name; each field is set once in the constructor.
 */
package app.analytics2;

public final class PayloadHolder {
  public final byte[] data;
  public final String type;
  public final String name;

  public PayloadHolder(byte[] data, String type, String name) {
    this.data = data;
    this.type = type;
    this.name = name;
  }
}
