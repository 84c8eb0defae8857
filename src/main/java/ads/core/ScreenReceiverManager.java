/*
 * Registers one receiver for screen on, screen off and user present with the application context.
 * When the deferral flag is on, other receivers are not registered with the system but kept in a
 * weak map with their filters. dispatchToReceivers hands an intent to each stored receiver whose
 * filter lists its action. initialize reads the flag, so registrations before it go straight to
 * the given context.
 */
package ads.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import app.ads.Flag;
import app.ads.FeatureFlags3;
import ads.client.AdServiceRegistry;

public final class ScreenReceiverManager {

  /**
   * False until initialize reads the flag, so earlier register and unregister calls go straight to
   * the system.
   */
  public boolean deferRegistration;
  public Context context;
  public boolean initialized = false;

  /**
   * Weak keys let a stored receiver drop out once nothing else refers to it, without any
   * unregister call.
   */
  public final Map<BroadcastReceiver, IntentFilter> receiverFilters = new WeakHashMap<>();

  public final BroadcastReceiver screenReceiver = new ForwardingBroadcastReceiver(this);

  public static void forwardBroadcast(
      ScreenReceiverManager manager, Context context, Intent intent) {
    manager.dispatchToReceivers(context, intent);
  }

  public synchronized void unregisterReceiver(Context context, BroadcastReceiver receiver) {
    if (deferRegistration) {
      receiverFilters.remove(receiver);
      return;
    }
    context.unregisterReceiver(receiver);
  }

  public synchronized void registerReceiver(
      Context context, BroadcastReceiver receiver, IntentFilter filter) {
    if (deferRegistration) {
      receiverFilters.put(receiver, filter);
      return;
    }
    context.registerReceiver(receiver, filter);
  }

  public synchronized void dispatchToReceivers(Context context, Intent intent) {
    // List iteration prevents concurrent modification.
    List<BroadcastReceiver> receivers = new ArrayList<BroadcastReceiver>();
    for (Map.Entry<BroadcastReceiver, IntentFilter> entry : receiverFilters.entrySet()) {
      // Only the action is matched; categories, data and every other part of the filter are
      // ignored.
      if (entry.getValue().hasAction(intent.getAction())) {
        receivers.add(entry.getKey());
      }
    }

    for (int i = 0; i < receivers.size(); i++) {
      BroadcastReceiver receiver = receivers.get(i);
      receiver.onReceive(context, intent);
    }
  }

  public synchronized void initialize(Context context) {
    if (initialized) {
      return;
    }
    // The application context is preferred so the registration is not tied to a shorter-lived
    // context.
    this.context = context.getApplicationContext();
    if (this.context == null) {
      this.context = context;
    }
    // Flags must be initialized before deferRegistrationFlag is read from the registry.
    FeatureFlags3.initialize(this.context);
    Flag deferRegistrationFlag = FeatureFlags3.deferRegistrationFlag;
    deferRegistration = (Boolean) AdServiceRegistry.getInstance().get(deferRegistrationFlag);

    IntentFilter screenFilter = new IntentFilter();
    screenFilter.addAction(Intent.ACTION_SCREEN_ON);
    screenFilter.addAction(Intent.ACTION_SCREEN_OFF);
    screenFilter.addAction(Intent.ACTION_USER_PRESENT);

    this.context.registerReceiver(screenReceiver, screenFilter);
    // Set only after registration succeeds, so if registerReceiver throws, the manager stays
    // uninitialized and a later call tries again.
    initialized = true;
  }
}
