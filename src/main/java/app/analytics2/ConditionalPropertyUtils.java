/*
 * Reads typed fields from a Bundle with a default, and writes a value under the key "value".
 */
package app.analytics2;

import android.os.Bundle;

public final class ConditionalPropertyUtils {
   public static Object getBundleValue(Bundle bundle, String key, Class type, Object defaultValue) {
      Object value = bundle.get(key);
      // A missing key and a stored null both give defaultValue.
      if (value == null) {
         return defaultValue;
      } else if (type.isAssignableFrom(value.getClass())) {
         return value;
      } else {
         throw new IllegalStateException(String.format("Invalid conditional user property field type. '%s' expected [%s] but was [%s]", key, type.getCanonicalName(), value.getClass().getCanonicalName()));
      }
   }

   public static void putBundleValue(Bundle bundle, Object value) {
      if (value instanceof Double) {
         bundle.putDouble("value", (Double)value);
      } else if (value instanceof Long) {
         bundle.putLong("value", (Long)value);
      } else {
         // Other types are stored as text, so Integer 3 becomes "3"; a null value throws
         // NullPointerException at toString.
         bundle.putString("value", value.toString());
      }

   }
}
