/*
 * Turns ad lifecycle callbacks into CSI log events built from the slot, the ad context and the
 * request. createEvent is the common builder. Clicks and impressions pass through dispatchEvent,
 * which either sends the call or, for an enabled ad context, posts a DeliveryEvent to the event
 * sink instead. Error callbacks are gated by a CSI flag read once at construction. Adapter
 * impressions and shows are gated by a package pattern that is checked once and cached.
 */
package app.ads;

import android.content.Context;
import android.text.TextUtils;

import ads.client.AdClickListener;
import ads.client.AdErrorParcel;
import ads.client.AdRequestParcel;
import ads.core.DebugHelper;
import ads.ServiceLocator;
import ads.request.RequestTypes;

import java.util.regex.Pattern;
import ads.client.AdServiceRegistry;

public final class CsiActionsListener
    implements ImpressionListener,
        AdClickListener,
        AdapterErrorListener,
        ExceptionListener {
  public final Context context;
  public final ErrorCodeMapper errorCodeMapper;
  public final LogEventFactory logEventFactory;
  public final boolean csiEnabled;
  public final AdapterInfo adapterInfo;
  public final AdContext adContext;
  public final EventSink eventSink;
  /**
   * Null until the first isPatternMatched call, then the cached result.
   */
  public Boolean cachedPatternMatch;

  public CsiActionsListener(Context context,
      ErrorCodeMapper errorCodeMapper,
      LogEventFactory logEventFactory,
      AdapterInfo adapterInfo,
      AdContext adContext,
      EventSink eventSink) {
    this.context = context;
    this.errorCodeMapper = errorCodeMapper;
    this.logEventFactory = logEventFactory;
    this.adapterInfo = adapterInfo;
    this.adContext = adContext;
    this.eventSink = eventSink;
    // Read once here, so later flag changes do not affect this listener.
    csiEnabled = (Boolean) AdServiceRegistry.getInstance().get(Flags.CSI_ENABLED_FLAG);
  }

  /**
   * For an enabled ad context the call is not sent. Its event name, the current time and the slot
   * format go to the event sink as a DeliveryEvent.
   */
  public final void dispatchEvent(Call call) {
    if (adContext.enabled) {
      // build event, submit to event sink, don't send with call.send()
      String type = call.getEventName();
      long timestamp = ServiceLocator.getClock().currentTimeMillis();
      String format = adapterInfo.adSlot.slotInfo.format;
      eventSink.onMessage(
          new DeliveryEvent(timestamp, format, type, 2));
      return;
    }
    call.send();
  }

  @Override
  public final void onAdClicked() {
    if (!adContext.enabled) {
      return;
    }
    dispatchEvent(createEvent("click"));
  }

  @Override
  public final void onAdapterError(AdErrorParcel adErrorParcel) {
    if (!csiEnabled) {
      return;
    }
    Call errorEvent = createEvent("ifts");
    errorEvent.put("reason", "adapter");
    int actualCode = adErrorParcel.code;
    String actualMessage = adErrorParcel.message;
    // When the outer error comes from the built-in adapter name but wraps a cause from another
    // adapter, the cause's code and message are reported. For example, an outer code 3 wrapping
    // another adapter's cause with code 1 gives arec=1.
    if (adErrorParcel.adapter.equals("com.google.android.gms.ads")) {
      AdErrorParcel cause = adErrorParcel.cause;
      if (cause != null && !cause.adapter.equals("com.google.android.gms.ads")) {
        actualCode = adErrorParcel.cause.code;
        actualMessage = adErrorParcel.cause.message;
      }
    }
    // Negative codes are left out of the event.
    if (actualCode >= 0) {
      errorEvent.put("arec", String.valueOf(actualCode));
    }
    // areec is added only when the mapper returns a value for the message.
    String errorCode = this.errorCodeMapper.map(actualMessage);
    if (errorCode != null) {
      errorEvent.put("areec", errorCode);
    }
    errorEvent.send();
  }

  @Override
  public final void onAdBlocked() {
    if (!csiEnabled) {
      return;
    }
    Call blockEvent = createEvent("ifts");
    blockEvent.put("reason", "blocked");
    blockEvent.send();
  }

  @Override
  public final void onException(StorageException callContext) {
    if (!csiEnabled) {
      return;
    }
    Call exceptionEvent = createEvent("ifts");
    exceptionEvent.put("reason", "exception");
    // msg is added only for a non-null, non-empty exception message.
    if (!TextUtils.isEmpty(callContext.getMessage())) {
      exceptionEvent.put("msg", callContext.getMessage());
    }
    exceptionEvent.send();
  }

  public final Call createEvent(String actionName) {
    Call logEvent = this.logEventFactory.create();
    logEvent.setParent(adapterInfo.adSlot.slotInfo);
    logEvent.attach(adContext);
    logEvent.put("action", actionName);
    // ancn carries the first path segment when there is one.
    if (!adContext.pathSegments.isEmpty()) {
      logEvent.put("ancn", (String) adContext.pathSegments.get(0));
    }
    // Offline fields are added only for an enabled ad context: connectivity state, the send time
    // and a fixed offline marker.
    if (adContext.enabled) {
      logEvent.put("device_connectivity", ServiceLocator.getNetworkClient().isNetworkConnected(this.context) ? "online" : "offline");
      logEvent.put("event_timestamp", String.valueOf(ServiceLocator.getClock().currentTimeMillis()));
      logEvent.put("offline_ad", "1");
    }
    if (((Boolean) AdServiceRegistry.getInstance().get(Flags.SCAR_FLAG))
        .booleanValue()) {
      // scar records whether RequestTypes.isFlagSet returns anything other than 1; only then are
      // the request agent and type attached as extras.
      boolean didSignal = RequestTypes.isFlagSet(adapterInfo.requestContext.target) != 1;
      logEvent.put("scar", String.valueOf(didSignal));
      if (didSignal) {
        AdRequestParcel adRequestParcel = adapterInfo.requestContext.target.request;
        logEvent.putExtra("ragent", adRequestParcel.agent);
        logEvent.putExtra("rtype", RequestTypes.getType(RequestTypes.getRequestType(adRequestParcel)));
      }
    }
    return logEvent;
  }

  @Override
  public final void onAdapterImpression() {
    if (!isPatternMatched()) {
      return;
    }
    createEvent("adapter_impression").send();
  }

  /**
   * Compares the registry pattern with the package identifier using Pattern.matches, which must
   * match the whole identifier. A null pattern or id gives false, and an invalid pattern is
   * reported and also gives false. The result is cached, so later flag changes are ignored.
   */
  public final boolean isPatternMatched() {
    if (cachedPatternMatch == null) {
      synchronized (this) {
        if (cachedPatternMatch == null) {
          String pattern =
              (String) AdServiceRegistry.getInstance().get(Flags.PATTERN_FLAG);
          ServiceLocator.getViewUtils();
          String id = DebugHelper.getPackageIdentifier(this.context);
          boolean contextPatternMatched = false;
          if (pattern != null && id != null) {
            try {
              contextPatternMatched = Pattern.matches(pattern, id);
            } catch (RuntimeException runtimeException) {
              ServiceLocator.getNetworkClient().reportThrowable(runtimeException, "CsiActionsListener.isPatternMatched");
            }
          }
          cachedPatternMatch =  contextPatternMatched;
        }
      }
    }
    return cachedPatternMatch;
  }

  @Override
  public final void onImpression() {
    // An impression is logged when either the pattern matches or the ad context is enabled.
    if (!isPatternMatched() && !adContext.enabled) {
      return;
    }
    dispatchEvent(createEvent("impression"));
  }

  @Override
  public final void onAdapterShown() {
    if (!isPatternMatched()) {
      return;
    }
    createEvent("adapter_shown").send();
  }
}
