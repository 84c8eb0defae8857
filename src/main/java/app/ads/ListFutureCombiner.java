/*
 * Gathers the results of a list of futures by input index and, once all are done, completes this
 * future with combine(results). releaseResults drops the list, after which later results and
 * completion are ignored.
 */
package app.ads;

import java.util.Collections;
import java.util.List;

public abstract class ListFutureCombiner extends FutureBase {
   public List results;

   public ListFutureCombiner(List futureList, boolean unusedFlag) {
      super(futureList, true, true);
      List list;
      if (futureList.isEmpty()) {
         list = Collections.emptyList();
      } else {
         list = ListUtils.presizedList(futureList.size());
      }

      // Filling with nulls gives the list its full size so setResult can set any index; empty
      // input keeps the immutable empty list, which this loop never touches.
      for(int index = 0; index < futureList.size(); ++index) {
         list.add(null);
      }

      this.results = list;
   }

   public abstract Object combine(List results);

   @Override
   public final void setResult(int index, Object val) {
      List list = this.results;
      if (list != null) {
         list.set(index, new FutureResult(val));
      }

   }

   @Override
   public final void onAllFuturesDone() {
      List list = this.results;
      if (list != null) {
         this.set(this.combine(list));
      }

   }

   @Override
   public final void releaseResults(int index) {
      super.releaseResults(index);
      this.results = null;
   }
}
