/*
 * Exception that always carries the fixed invalid-wire-type message.
 */
package app.ads;

public final class ProtocolTagException extends InvalidProtocolBufferException {
  public ProtocolTagException(String paramString) { super("Protocol message tag had invalid wire type."); }
}
