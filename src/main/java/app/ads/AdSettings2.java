/*
 * Immutable set of the parts collected in a SignalBuilder: five single components and two
 * name-keyed maps, each map wrapped in a MapTypes.IndexedMap at construction. Callers read the
 * components through getters and look up templates and factories by name. getAvailableTypes
 * reports, as strings, the numeric type codes of the parts that are present. EMPTY is built from a
 * fresh builder.
 */
package app.ads;

import java.util.ArrayList;

public final class AdSettings2 {
  public final AdsInfo adsInfo;

  public final DeviceTransport device;

  public final SdkInfo sdk;

  public final MapTypes.IndexedMap templates;

  public final MapTypes.IndexedMap factories;

  public final AdConfig config;

  public final IAdCallback appInfo;

  public static final AdSettings2 EMPTY = new AdSettings2(new SignalBuilder());

  public AdSettings2(
      SignalBuilder builder) {
    this.adsInfo = builder.handler;
    this.device = builder.transport;
    this.sdk = builder.listener;
    this.templates =
        new MapTypes.IndexedMap<>(builder.handlers);
    this.factories =
        new MapTypes.IndexedMap<>(builder.failureHandlers);
    this.config = builder.fallback;
    this.appInfo = builder.cache;
  }

  /**
   * The tag only selects this overload and is otherwise ignored.
   */
  public AdSettings2(SignalBuilder builder, AdSettingsTag tag) {
    this(builder);
  }

  public final AdsInfo getAdsInfo() {
    return adsInfo;
  }

  public final DeviceTransport getDevice() {
    return device;
  }

  public final IAdCallback getAppInfo() {
    return appInfo;
  }

  public final SdkInfo getSdk() {
    return sdk;
  }

  public final AdConfig getConfig() {
    return config;
  }

  /** Gets a list of the template names contained in these settings. */
  public final ArrayList<String> getTemplateNames() {
    // The list is presized to the map size, and keys are read by index in the map's own order.
    ArrayList<String> templateNameList = new ArrayList<>(templates.size());
    for (int i = 0; i < templates.size(); i++) {
      String templateName = (String) templates.keyAt(i);
      templateNameList.add(templateName);
    }
    return templateNameList;
  }

  public final AdEventCallback getTemplate(String templateName) {
    return (AdEventCallback) templates.get(templateName);
  }

  public final FactoryInfo getFactory(String factoryName) {
    return (FactoryInfo) factories.get(factoryName);
  }

  /**
   * Codes are added in the fixed order 6, 1, 2, 3, 7, and each is added only when its part is
   * present. Templates count once the map has at least one entry. Factories and config never add a
   * code. For example, settings with only sdk and appInfo yield ["6", "7"].
   */
  public final ArrayList<String> getAvailableTypes() {
    ArrayList<String> types = new ArrayList<>();
    if (sdk != null) {
      types.add(Integer.toString(6));
    }
    if (adsInfo != null) {
      types.add(Integer.toString(1));
    }
    if (device != null) {
      types.add(Integer.toString(2));
    }
    if (!templates.isEmpty()) {
      types.add(Integer.toString(3));
    }
    if (appInfo != null) {
      types.add(Integer.toString(7));
    }
    return types;
  }
}
