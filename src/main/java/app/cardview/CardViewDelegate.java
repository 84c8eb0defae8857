package app.cardview;

import android.content.Context;
import android.content.res.ColorStateList;

/**
 * The part of a card view that draws its background and works out its shadow padding. The card
 * view hands itself in as the host of every call.
 */
public interface CardViewDelegate {

   void initialize(CardViewHost host, Context context, ColorStateList backgroundColor, float radius, float elevation, float maxElevation);

   void setRadius(CardViewHost host, float radius);

   float getInset(CardViewHost host);

   void setElevation(CardViewHost host, float elevation);

   float getElevation(CardViewHost host);

   void initializeRadius(CardViewHost host);

   void setMaxElevation(CardViewHost host, float maxElevation);

   float getMaxElevation(CardViewHost host);

   float getMinWidth(CardViewHost host);

   float getMinHeight(CardViewHost host);

   void resetRadius(CardViewHost host);

   void onCardDetached();

   void setBackgroundColor(CardViewHost host, ColorStateList backgroundColor);

   ColorStateList getBackgroundColor(CardViewHost host);
}
