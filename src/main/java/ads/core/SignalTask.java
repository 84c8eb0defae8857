package ads.core;

import android.content.Context;

import ads.ServiceLocator;
import sponge.SignalSender;

/**
 * Resolves the signal url when created and passes the message to the resolved url's
 * {@link SignalSender} when executed in the background.
 */
public final class SignalTask extends BackgroundTask {
  public final SignalSender signalSender;
  public final String message;

  /**
   * @param context used to resolve the url.
   * @param url to resolve.
   * @param message passed to the sender.
   */
  public SignalTask(Context context, String url, String message) {
    super();

    // The url is resolved on the constructing thread, not in execute, so only the send runs in the
    // background.
    String resolvedUrl = ServiceLocator.getViewUtils().resolveSignalUrl(context, url);
    this.signalSender = new SignalSender(resolvedUrl);

    this.message = message;
  }

  @Override
  public final void execute() {

    signalSender.send(message);
  }
}
