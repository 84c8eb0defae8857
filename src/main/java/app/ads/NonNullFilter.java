/*
 * Function that copies a List of AdAsset into a new ArrayList, dropping null entries and keeping
 * order; e.g. [a, null, b] gives [a, b]. Non-List input or non-AdAsset elements throw
 * ClassCastException.
 */
package app.ads;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class NonNullFilter implements Function {

   public static final NonNullFilter INSTANCE = new NonNullFilter();

   @Override
   public final Object apply(Object input) {
      ArrayList result = new ArrayList();
      Iterator iterator = ((List)input).iterator();

      while(iterator.hasNext()) {
         AdAsset asset = (AdAsset)iterator.next();
         if(asset != null) {
            result.add(asset);
         }
      }

      return result;
   }
}
