package app.ads;

public final class RequestHolder2 {
   public final PackageRequest request;
   public final RequestSettings config;

   public RequestHolder2(PackageRequest request, RequestSettings settings, PlaceholderB2 ignored) {
      this.request = request;
      this.config = settings;
   }
}
