package app.cardview;

/** Shadow padding of a card: the space kept between the card's bounds and its content. */
public final class CardMath {

   /** The shadow falls downwards from a light above the card, half again as far as sideways. */
   static final float SHADOW_MULTIPLIER = 1.5f;

   /** Part of the radius by which a rounded corner's arc lies inside its square corner at 45 degrees. */
   static final double CORNER_INSET = 1 - Math.cos(Math.toRadians(45));

   private CardMath() {
   }

   public static float calculateHorizontalPadding(float maxShadowSize, float cornerRadius, boolean addPaddingForCorners) {
      return maxShadowSize + cornerPadding(cornerRadius, addPaddingForCorners);
   }

   public static float calculateVerticalPadding(float maxShadowSize, float cornerRadius, boolean addPaddingForCorners) {
      return maxShadowSize * SHADOW_MULTIPLIER + cornerPadding(cornerRadius, addPaddingForCorners);
   }

   /** Keeps content out of the rounded corners when they are not to overlap it. */
   private static float cornerPadding(float cornerRadius, boolean addPaddingForCorners) {
      return addPaddingForCorners ? (float) (CORNER_INSET * cornerRadius) : 0f;
   }
}
