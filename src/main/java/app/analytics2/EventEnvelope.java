/*
 * Holds an event's origin, name, parameter bundle and timestamp, and converts to and from
 * EventParcel without sharing the parameter bundle with the parcel.
 */
package app.analytics2;

import android.os.Bundle;

public final class EventEnvelope {
   public final String origin;
   public final String name;
   public final Bundle params;
   public final long timestamp;

   /**
    * The name comes before origin here, while EventParcel's constructor takes name, params,
    * origin, timestamp.
    */
   public EventEnvelope(String name, String origin, Bundle params, long timestamp) {
      this.name = name;
      this.origin = origin;
      this.params = params;
      this.timestamp = timestamp;
   }

   public static EventEnvelope fromEvent(EventParcel event) {
      return new EventEnvelope(event.name, event.origin, event.params.copyBundle(), event.timestamp);
   }

   public final EventParcel toEvent() {
      // The new Bundle copy keeps later changes to the returned event's params out of this
      // envelope.
      return new EventParcel(this.name, new EventParams(new Bundle(this.params)), this.origin, this.timestamp);
   }

   @Override
   public final String toString() {
      String origin = this.origin;
      String name = this.name;
      String params = String.valueOf(this.params.toString());
      // The 21 reserved characters are the three labels: "origin=" (7), ",name=" (6) and
      // ",params=" (8).
      return (new StringBuilder(21 + String.valueOf(origin).length() + String.valueOf(name).length() + params.length())).append("origin=").append(origin).append(",name=").append(name).append(",params=").append(params).toString();
   }
}
