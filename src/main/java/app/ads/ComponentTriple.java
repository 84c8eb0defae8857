/*
 * Holder whose final fields keep one primary, one secondary and one tertiary component, set once
 * in the constructor and passed together.
 */
package app.ads;

public final class ComponentTriple {
   public final PrimaryComponent firstComponent;
   public final SecondaryComponent secondComponent;
   public final TertiaryComponent thirdComponent;

   public ComponentTriple(PrimaryComponent firstComponent, SecondaryComponent secondComponent, TertiaryComponent thirdComponent) {
      this.firstComponent = firstComponent;
      this.secondComponent = secondComponent;
      this.thirdComponent = thirdComponent;
   }
}
