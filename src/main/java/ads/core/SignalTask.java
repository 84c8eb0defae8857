package ads.core;

import android.content.Context;

import ads.ServiceLocator;
import sponge.SignalSender;

/**
 * Builds the user agent from the SDK version when created and has a {@link SignalSender} with it
 * ping the message (the signal URL) when executed in the background.
 */
public final class SignalTask extends BackgroundTask {
  public final SignalSender signalSender;
  public final String message;

  /**
   * @param context used to build the user agent.
   * @param url the SDK version the user agent carries (callers pass the version string here).
   * @param message the URL passed to the sender.
   */
  public SignalTask(Context context, String url, String message) {
    super();

    // The user agent is built on the constructing thread, not in execute, so only the send runs in
    // the background.
    String resolvedUrl = ServiceLocator.getViewUtils().getUserAgent(context, url);
    this.signalSender = new SignalSender(resolvedUrl);

    this.message = message;
  }

  @Override
  public final void execute() {

    signalSender.send(message);
  }
}
