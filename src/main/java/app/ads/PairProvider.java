/*
 * Pairs two providers into a NamedConfig on each get() call, casting the first provider's result
 * to String and the second's to Config.
 */
package app.ads;

public final class PairProvider implements Provider3 {
   public final Provider2 nameProvider;
   public final Provider2 valueProvider;

   public PairProvider(Provider2 nameProvider, Provider2 valueProvider) {
      this.nameProvider = nameProvider;
      this.valueProvider = valueProvider;
   }

   @Override
   public final Object get() {
      return new NamedConfig((String)this.nameProvider.get(), (Config)this.valueProvider.get());
   }
}
