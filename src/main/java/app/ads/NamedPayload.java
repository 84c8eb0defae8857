/*
 * Pairs a name with a JSON object; both references are fixed at construction.
 */
package app.ads;

import org.json.JSONObject;

public final class NamedPayload {
   public final String name;
   public final JSONObject payload;

   public NamedPayload(String name, JSONObject payload) {
      this.name = name;
      this.payload = payload;
   }
}
