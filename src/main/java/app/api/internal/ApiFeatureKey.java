/*
 * A fixed pair of an API key and a feature. It compares, hashes and prints by both fields, so two
 * instances built from equal parts are interchangeable, for example as a map or set key.
 */
package app.api.internal;

import app.common.ObjectHelper;

import zenririx.Feature;

public final class ApiFeatureKey {
   public final ApiKey<?> apiKey;
   public final Feature feature;

   public ApiFeatureKey(ApiKey apiKey, Feature feature, UnusedMarker marker) {
      this.apiKey = apiKey;
      this.feature = feature;
   }

   public static Feature getFeature(ApiFeatureKey key) {
      return key.feature;
   }

   public static ApiKey getApiKey(ApiFeatureKey key) {
      return key.apiKey;
   }

   /**
    * Equal only to another ApiFeatureKey whose key and feature both match under
    * ObjectHelper.objectsEqual. Any other type, or null, gives false.
    */
   public final boolean equals(Object other) {
      if (other != null && other instanceof ApiFeatureKey) {
         ApiFeatureKey key = (ApiFeatureKey)other;
         if (ObjectHelper.objectsEqual(this.apiKey, key.apiKey) && ObjectHelper.objectsEqual(this.feature, key.feature)) {
            return true;
         }
      }

      return false;
   }

   public final int hashCode() {
      return ObjectHelper.hashAll(new Object[]{this.apiKey, this.feature});
   }

   public final String toString() {
      return ObjectHelper.toStringHelper(this).addValue("key", this.apiKey).addValue("feature", this.feature).toString();
   }
}
