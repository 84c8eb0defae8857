package app.api;

import zenririx.Feature;

/**
 * Exception thrown when a required API feature is missing.
 */
public final class MissingApiFeatureException extends UnsupportedOperationException {
  public final Feature feature;

  public MissingApiFeatureException(Feature feature) {
    this.feature = feature;
  }

  @Override
  public String getMessage() {
    // A null feature gives "Missing null".
    return "Missing ".concat(String.valueOf(feature));
  }
}
