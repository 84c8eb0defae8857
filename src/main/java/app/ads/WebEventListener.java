/*
 * Turns load outcomes into reports. onLoaded and onResult write an action, plus the error code and
 * message on failure, into the component's parameter map, then hand that map to report. onError
 * and onEvent only update the component.
 */
package app.ads;

import ads.client.AdErrorParcel;

/**
 * Records load events into the component's parameters and reports them to the listener.
 */
public final class WebEventListener
    implements AdEventListener, AdStateListener, ResultCallback7 {
  public final Component state;

  public final Config listener;

  public WebEventListener(Component state, Config listener) {
    this.state = state;
    this.listener = listener;
  }

  @Override
  public void onLoaded() {
    state.getParams().put("action", "loaded");
    listener.report(state.getParams());
  }

  @Override
  public void onResult(AdErrorParcel error) {
    state.getParams().put("action", "ftl");
    // The numeric code is stored as text, so code 3 becomes "3" under the ftl key.
    state.getParams().put("ftl", String.valueOf(error.code));
    state.getParams().put("ed", error.message);
    listener.report(state.getParams());
  }

  @Override
  public void onError(ErrorDetails error) {
    state.record(error);
  }

  @Override
  public void onEvent(PackageRequest request) {
    state.setExtras(request.extras);
  }
}
