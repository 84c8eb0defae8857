/*
 * Interface exposing a config message, a version number and an enabled switch.
 */
package app.ads;

public interface ConfigSource2 {
  ProtoMessage3 getConfig();
  
  int getVersion();
  
  boolean isEnabled();
}
