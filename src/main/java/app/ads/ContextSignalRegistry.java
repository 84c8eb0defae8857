/*
 * Keeps a set of signals for one context and shares it with a signal source. A scheduling result
 * with any error code other than 3 passes the current set to the source, and bundles are built by
 * the source from this context and registry.
 */
package app.ads;

import ads.AdErrorParcel;
import android.content.Context;
import android.os.Bundle;

import java.util.HashSet;

/** A registry of the scoped signals for a single context. */
public final class ContextSignalRegistry implements ResultCallback7 {
  public final Context context;
  public final Executor2 signalSource;
  public final HashSet signals = new HashSet<>();

  public ContextSignalRegistry(Context context, Executor2 signalSource) {
    this.context = context;
    this.signalSource = signalSource;
  }

  /**
   * Synchronized with replaceSignals, so the set is not replaced while the source is being
   * updated.
   */
  @Override
  public final synchronized void onResult(AdErrorParcel schedulingOutcome) {
    if (schedulingOutcome.errorCode != 3) {
      signalSource.updateSignals(this.signals);
    }
    return;
  }

  public final Bundle buildBundle() {
    return signalSource.buildSignalBundle(context, ContextSignalRegistry.this);
  }

  public final synchronized void replaceSignals(HashSet newSignals) {
    this.signals.clear();
    this.signals.addAll(newSignals);
  }
}
