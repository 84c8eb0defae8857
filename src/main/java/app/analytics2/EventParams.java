/*
 * Wraps an Android Bundle of event parameters as an iterable, parcelable value. Iterating yields
 * the bundle's keys through BundleKeyIterator, and parceling writes a copy of the bundle as field
 * 2 between the object header's start and finish markers.
 */
package app.analytics2;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.AbstractSafeParcelable;
import app.parcel.SafeParcelWriter;

import java.util.Iterator;

public final class EventParams extends AbstractSafeParcelable implements Iterable<String> {
  public static final Parcelable.Creator<EventParams> CREATOR = new AppContainer();
  public final Bundle bundle;

  public EventParams(Bundle bundle) {
    this.bundle = bundle;
  }

  public static Bundle getBundle(EventParams params) {
    return params.bundle;
  }

  public final Object get(String name) {
    return this.bundle.get(name);
  }

  public final Bundle copyBundle() {
    return new Bundle(this.bundle);
  }

  public final int size() {
    return this.bundle.size();
  }

  @Override
  public final Iterator<String> iterator() {
    return new BundleKeyIterator(this);
  }

  @Override
  public final String toString() {
    return this.bundle.toString();
  }

  public final Double getDouble(String name) {
    // Bundle.getDouble yields 0.0 for a missing or non-double key, so this never returns null and
    // can't tell absence from zero.
    return this.bundle.getDouble(name);
  }

  public final Long getLong(String name) {
    // Likewise, a missing or non-long key gives 0.
    return this.bundle.getLong(name);
  }

  public final String getString(String key) {
    return this.bundle.getString(key);
  }

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    int token = SafeParcelWriter.beginObjectHeader(dest);
    SafeParcelWriter.writeBundle(dest, 2, this.copyBundle(), false);
    SafeParcelWriter.finishObjectHeader(dest, token);
  }
}
