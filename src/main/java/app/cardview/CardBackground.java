/*
 * Draws a card's filled rounded rectangle and supplies the matching outline. Radius, padding and
 * the two inset flags feed updateBounds, which recomputes an integer rect and its float copy
 * whenever the bounds or any of them change; draw and getOutline only read those rects. The colour
 * comes from a ColorStateList resolved against the drawable state.
 */
package app.cardview;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * A card's background: a rounded rectangle in the card's colour. With compat padding it is drawn
 * inside the space kept for the shadow.
 */
public class CardBackground extends Drawable {

   private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
   private final RectF boundsF = new RectF();
   /**
    * Integer bounds for the outline, since Outline.setRoundRect takes a Rect; boundsF holds the
    * same rect in floats for drawRoundRect.
    */
   private final Rect boundsI = new Rect();
   private float radius;
   private float padding;
   private boolean insetForPadding;
   private boolean insetForRadius;
   private ColorStateList background;

   public CardBackground(ColorStateList backgroundColor, float radius) {
      this.radius = radius;
      setBackground(backgroundColor);
      updateBounds(getBounds());
   }

   private void setBackground(ColorStateList color) {
      // A null colour list becomes colour 0, fully transparent, so later lookups never meet null.
      background = color == null ? ColorStateList.valueOf(0) : color;
      paint.setColor(background.getColorForState(getState(), background.getDefaultColor()));
   }

   private void updateBounds(Rect bounds) {
      boundsI.set(bounds);
      if (insetForPadding) {
         float hInset = CardMath.calculateHorizontalPadding(padding, radius, insetForRadius);
         float vInset = CardMath.calculateVerticalPadding(padding, radius, insetForRadius);
         // The insets are rounded up, so the background never reaches into the shadow space. For
         // example, padding 4 and radius 8 with corner padding give horizontal 4 + 0.293 × 8 ≈
         // 6.34, so 7, and vertical 6 + 2.34 ≈ 8.34, so 9.
         boundsI.inset((int) Math.ceil(hInset), (int) Math.ceil(vInset));
      }
      boundsF.set(boundsI);
   }

   public void setPadding(float padding, boolean insetForPadding, boolean insetForRadius) {
      if (padding == this.padding && this.insetForPadding == insetForPadding && this.insetForRadius == insetForRadius) {
         return;
      }
      this.padding = padding;
      this.insetForPadding = insetForPadding;
      this.insetForRadius = insetForRadius;
      updateBounds(getBounds());
      invalidateSelf();
   }

   public float getPadding() {
      return padding;
   }

   public void setRadius(float radius) {
      if (radius == this.radius) {
         return;
      }
      this.radius = radius;
      updateBounds(getBounds());
      invalidateSelf();
   }

   public float getRadius() {
      return radius;
   }

   public void setColor(ColorStateList color) {
      setBackground(color);
      invalidateSelf();
   }

   public ColorStateList getColor() {
      return background;
   }

   @Override
   public void draw(Canvas canvas) {
      canvas.drawRoundRect(boundsF, radius, radius, paint);
   }

   @Override
   protected void onBoundsChange(Rect bounds) {
      super.onBoundsChange(bounds);
      updateBounds(bounds);
   }

   /** The outline the card clips its content to and casts its shadow from. */
   @Override
   public void getOutline(Outline outline) {
      // Uses the same inset integer rect as drawing, so the shadow matches the drawn shape.
      outline.setRoundRect(boundsI, radius);
   }

   @Override
   public boolean isStateful() {
      return background.isStateful() || super.isStateful();
   }

   @Override
   protected boolean onStateChange(int[] stateSet) {
      // A state set with no match falls back to the default colour; returning true asks for a
      // redraw only when the resolved colour changed.
      int color = background.getColorForState(stateSet, background.getDefaultColor());
      if (color == paint.getColor()) {
         return false;
      }
      paint.setColor(color);
      return true;
   }

   @Override
   public void setAlpha(int alpha) {
      paint.setAlpha(alpha);
   }

   @Override
   public void setColorFilter(ColorFilter cf) {
      paint.setColorFilter(cf);
   }

   @Override
   public int getOpacity() {
      // Translucent whatever the colour, because the corners outside the rounded rectangle are
      // left undrawn.
      return PixelFormat.TRANSLUCENT;
   }
}
