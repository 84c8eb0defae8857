/*
 * Records timing and label values as lists per key, then flattens them to string pairs. The first
 * toggle or stop on a key starts a timer. The next one adds the elapsed milliseconds, optionally
 * prefixed by a label, as an entry and clears the timer.
 */
package app.ads;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.util.Clock;

public final class TimingRecorder {
   public final Clock clock;
   public final Map entries;
   public final Map timers;

   public TimingRecorder(Clock clock) {
      this.clock = clock;
      this.entries = new HashMap();
      this.timers = new HashMap();
   }

   public final void addEntry(String key, String value) {
      if (!this.entries.containsKey(key)) {
         this.entries.put(key, new ArrayList());
      }

      ((List)this.entries.get(key)).add(value);
   }

   /**
    * Example: a timer started at 1000 and toggled at 1250 adds the entry "250" and is cleared.
    */
   public final void toggleTimer(String key) {
      if (this.timers.containsKey(key)) {
         long elapsedTime = this.clock.currentTimeMillis() - (Long)this.timers.remove(key);
         this.addEntry(key, "" + elapsedTime);
      } else {
         this.timers.put(key, this.clock.currentTimeMillis());
      }

   }

   /**
    * On a running timer the label is prefixed directly, so label "t" and 40 ms give "t40". Without
    * a running timer this only starts one and drops the label.
    */
   public final void stopTimer(String key, String label) {
      if (this.timers.containsKey(key)) {
         long elapsedTime = this.clock.currentTimeMillis() - (Long)this.timers.remove(key);
         this.addEntry(key, label + elapsedTime);
      } else {
         this.timers.put(key, this.clock.currentTimeMillis());
      }

   }

   /**
    * A key with a single value keeps its bare name, while a key with values a and b yields key.1=a
    * and key.2=b. Every key in entries holds at least one value, so get(0) cannot fail.
    */
   public final List toPairs() {
      List pairs = new ArrayList();
      for (Map.Entry item : (Set<Map.Entry>) this.entries.entrySet()) {
         int count = ((List) item.getValue()).size();
         int index = 0;
         if (count > 1) {
            // repeated keys get a 1-based suffix
            for (String value : (List<String>) item.getValue()) {
               index++;
               pairs.add(new StringPair((String) item.getKey() + "." + index, value));
            }
            continue;
         }
         pairs.add(new StringPair((String) item.getKey(), (String) ((List) item.getValue()).get(0)));
      }
      return pairs;
   }
}
