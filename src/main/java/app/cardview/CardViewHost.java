package app.cardview;

import android.graphics.drawable.Drawable;
import android.view.View;

/** The card view as its delegate sees it. */
public interface CardViewHost {

   void setCardBackground(Drawable drawable);

   Drawable getCardBackground();

   boolean getUseCompatPadding();

   boolean getPreventCornerOverlap();

   /** Sets the space kept around the content for the shadow. */
   void setShadowPadding(int left, int top, int right, int bottom);

   View getCardView();
}
