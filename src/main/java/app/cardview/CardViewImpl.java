/*
 * Card behaviour that keeps its state in a CardBackground stored on the host. The platform View
 * elevation gives the shadow, and the background holds the color, the corner radius and the
 * maximum elevation, kept as its padding. setMaxElevation and the radius resets write that padding
 * and then recompute the host's shadow padding. Every method except the elevation pair reads the
 * background through getCardBackground, so initialize must run first.
 */
package app.cardview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;

public class CardViewImpl implements CardViewDelegate {

   @Override
   public void onCardDetached() {
   }

   @Override
   public float getElevation(CardViewHost host) {
      return host.getCardView().getElevation();
   }

   @Override
   public void initializeRadius(CardViewHost host) {
      // The stored maximum elevation is reapplied, so the background padding and the host padding
      // are recomputed from the current compat-padding and corner-overlap settings.
      float maxElevation = getMaxElevation(host);
      setMaxElevation(host, maxElevation);
   }

   @Override
   public void resetRadius(CardViewHost host) {
      float maxElevation = getMaxElevation(host);
      setMaxElevation(host, maxElevation);
   }

   @Override
   public float getMinWidth(CardViewHost host) {
      float inset = getInset(host);
      // The minimum size is twice the inset, which is the corner radius; a radius of 8 gives 16.
      float minWidth = 2.0f * inset;
      return minWidth;
   }

   @Override
   public float getMinHeight(CardViewHost host) {
      float inset = getInset(host);
      float minHeight = 2.0f * inset;
      return minHeight;
   }

   @Override
   public float getMaxElevation(CardViewHost host) {
      CardBackground background = getCardBackground(host);
      // The maximum elevation is not a separate field; it is read back from the background's
      // padding, which setMaxElevation wrote.
      float padding = background.getPadding();
      return padding;
   }

   @Override
   public void setBackgroundColor(CardViewHost host, ColorStateList backgroundColor) {
      CardBackground back = getCardBackground(host);
      back.setColor(backgroundColor);
   }

   @Override
   public ColorStateList getBackgroundColor(CardViewHost host) {
      CardBackground background = getCardBackground(host);
      ColorStateList color = background.getColor();
      return color;
   }

   @Override
   public void setMaxElevation(CardViewHost host, float maxElevation) {
      CardBackground background = getCardBackground(host);
      boolean useCompatPadding = host.getUseCompatPadding();
      boolean preventCornerOverlap = host.getPreventCornerOverlap();
      background.setPadding(maxElevation, useCompatPadding, preventCornerOverlap);
      updatePadding(host);
   }

   @Override
   public void setRadius(CardViewHost host, float radius) {
      CardBackground background = getCardBackground(host);
      background.setRadius(radius);
   }

   @Override
   public void setElevation(CardViewHost host, float elevation) {
      View view = host.getCardView();
      view.setElevation(elevation);
   }

   @Override
   public float getInset(CardViewHost host) {
      float inc;
      CardBackground background = getCardBackground(host);
      // The inset is the background's corner radius.
      inc = background.getRadius();
      return inc;
   }

   public final CardBackground getCardBackground(CardViewHost host) {
      // The cast assumes the host holds a CardBackground, which initialize sets.
      CardBackground background = (CardBackground) host.getCardBackground();
      return background;
   }

   public void updatePadding(CardViewHost host) {
      if (!host.getUseCompatPadding()) {
         // Without compat padding no shadow space is reserved.
         host.setShadowPadding(0, 0, 0, 0);
      } else {
         float maxElevation = getMaxElevation(host);
         float inset = getInset(host);
         // Fractional paddings are rounded up, so a computed 4.2 becomes 5 and the shadow is never
         // clipped. Left and right share one value, as do top and bottom.
         int hp = (int) Math.ceil(CardMath.calculateHorizontalPadding(maxElevation, inset, host.getPreventCornerOverlap()));
         int vp = (int) Math.ceil(CardMath.calculateVerticalPadding(maxElevation, inset, host.getPreventCornerOverlap()));
         host.setShadowPadding(hp, vp, hp, vp);
      }
   }

   @Override
   public void initialize(CardViewHost host, Context context, ColorStateList backgroundColor, float radius, float elevation, float maxElevation) {
      // The background is set on the host before setMaxElevation, because that call reads it back
      // through getCardBackground.
      CardBackground background = new CardBackground(backgroundColor, radius);
      host.setCardBackground(background);
      View cardView = host.getCardView();
      // The view clips to its outline, which gives the card its rounded corners.
      cardView.setClipToOutline(true);
      cardView.setElevation(elevation);
      setMaxElevation(host, maxElevation);
   }
}
