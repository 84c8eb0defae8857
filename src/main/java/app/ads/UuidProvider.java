/*
 * Provider that returns a fresh random UUID string on each get(). getInstance() returns the
 * instance held by ClockHolder.
 */
package app.ads;

import java.util.UUID;

import ads.ServiceLocator;

public final class UuidProvider implements Provider3 {

   public static UuidProvider getInstance() {
      return ClockHolder.getInstance();
   }

   @Override
   public final Object get() {
      ServiceLocator.getViewUtils();
      String rand = UUID.randomUUID().toString();
      Checks.checkNotEmpty(rand);
      return rand;
   }

}
