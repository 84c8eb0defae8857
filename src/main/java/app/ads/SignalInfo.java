/*
 * Value object whose final fields hold a key, enabled and verified flags, and an extras Bundle,
 * all set once in the constructor.
 */
package app.ads;

import android.os.Bundle;

public final class SignalInfo {
   public final boolean enabled;
   public final Bundle extras;
   public final String key;
   public final boolean verified;

   public SignalInfo(String key, boolean enabled, boolean verified, Bundle extras) {
      this.key = key;
      this.enabled = enabled;
      this.verified = verified;
      this.extras = extras;
   }
}
