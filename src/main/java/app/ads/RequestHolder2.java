/*
 * Pairs a package request with a pool key; the third constructor argument is not stored.
 */
package app.ads;

public final class RequestHolder2 {
   public final PackageRequest request;
   public final PoolKey config;

   public RequestHolder2(PackageRequest request, PoolKey settings, PlaceholderB2 ignored) {
      this.request = request;
      this.config = settings;
   }
}
