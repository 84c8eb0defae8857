package app.cardview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A card: a frame with a rounded background in a colour, raised by an elevation. The background
 * and the shadow padding are kept by a CardViewImpl, to which this view is the host.
 */
public class CardView extends FrameLayout {

   private final CardViewDelegate delegate = new CardViewImpl();
   private boolean useCompatPadding;
   private boolean preventCornerOverlap = true;

   private final CardViewHost host = new CardViewHost() {
      @Override
      public void setCardBackground(Drawable drawable) {
         setBackground(drawable);
      }

      @Override
      public Drawable getCardBackground() {
         return getBackground();
      }

      @Override
      public boolean getUseCompatPadding() {
         return useCompatPadding;
      }

      @Override
      public boolean getPreventCornerOverlap() {
         return preventCornerOverlap;
      }

      @Override
      public void setShadowPadding(int left, int top, int right, int bottom) {
         setPadding(left, top, right, bottom);
      }

      @Override
      public View getCardView() {
         return CardView.this;
      }
   };

   public CardView(Context context) {
      super(context);
      delegate.initialize(host, context, ColorStateList.valueOf(Color.WHITE), 0f, 0f, 0f);
   }

   public void setRadius(float radius) {
      delegate.setRadius(host, radius);
      delegate.resetRadius(host);
   }

   public void setCardElevation(float elevation) {
      delegate.setElevation(host, elevation);
   }

   public void setMaxCardElevation(float maxElevation) {
      delegate.setMaxElevation(host, maxElevation);
   }

   public void setCardBackgroundColor(ColorStateList color) {
      delegate.setBackgroundColor(host, color);
   }

   /** Keeps room for the shadow around the content, so that the card looks the same everywhere. */
   public void setUseCompatPadding(boolean useCompatPadding) {
      this.useCompatPadding = useCompatPadding;
      delegate.setMaxElevation(host, delegate.getMaxElevation(host));
   }

   /** Keeps the content out of the rounded corners. */
   public void setPreventCornerOverlap(boolean preventCornerOverlap) {
      this.preventCornerOverlap = preventCornerOverlap;
      delegate.setMaxElevation(host, delegate.getMaxElevation(host));
   }

   @Override
   protected void onDetachedFromWindow() {
      super.onDetachedFromWindow();
      delegate.onCardDetached();
   }
}
