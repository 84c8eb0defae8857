/*
 * Checks that CardView's padding and background follow its radius, elevation, maximum elevation
 * and compat-padding settings. Each test builds a card, sets values, lays it out at 200 by 100,
 * and reads the CardBackground and the padding.
 */
package app.cardview;

import static org.junit.Assert.assertEquals;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CardViewTest {

   /**
    * Measures exactly 200 by 100 and lays the view out in those bounds.
    */
   private static void layOut(View view) {
      view.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
      view.layout(0, 0, 200, 100);
   }

   @Test
   public void cardViewLaidOutWithRadiusElevationColourAndCompatPadding() {
      CardView card = new CardView(RuntimeEnvironment.getApplication());
      card.setRadius(8f);
      card.setCardElevation(4f);
      card.setMaxCardElevation(6f);
      card.setCardBackgroundColor(ColorStateList.valueOf(Color.RED));
      card.setUseCompatPadding(true);
      layOut(card);

      CardBackground background = (CardBackground) card.getBackground();
      assertEquals(8f, background.getRadius(), 0f);
      // The background padding follows the maximum elevation, 6, not the elevation, 4.
      assertEquals(6f, background.getPadding(), 0f);
      assertEquals(Color.RED, background.getColor().getDefaultColor());
      assertEquals(4f, card.getElevation(), 0f);
      // 6 + 8 * (1 - cos 45) = 8.34 across, 6 * 1.5 + 2.34 = 11.34 down, both rounded up.
      assertEquals(9, card.getPaddingLeft());
      assertEquals(12, card.getPaddingTop());
      assertEquals(9, card.getPaddingRight());
      assertEquals(12, card.getPaddingBottom());
      assertEquals(200, card.getWidth());

      // Padding drops to 0 as soon as compat padding is turned off, with no new layout.
      card.setUseCompatPadding(false);
      assertEquals(0, card.getPaddingLeft());
      assertEquals(0, card.getPaddingTop());
   }

   @Test
   public void compatPaddingWithoutCornerOverlapPreventionCoversOnlyTheShadow() {
      CardView card = new CardView(RuntimeEnvironment.getApplication());
      card.setRadius(8f);
      card.setMaxCardElevation(6f);
      // With corner overlap prevention off, the radius term is dropped. Padding is 6 across and 6
      // * 1.5 = 9 down.
      card.setPreventCornerOverlap(false);
      card.setUseCompatPadding(true);
      layOut(card);
      assertEquals(6, card.getPaddingLeft());
      assertEquals(9, card.getPaddingTop());
   }
}
