/*
 * On each event, copies its four fixed values into the event context: target goes into a settings
 * builder taken from the context, name and config go into a new item builder that is added, and
 * tag is set last.
 */
package app.ads;

public final class ItemAddAction implements EventCallback {
  public final SettingsHolder target;

  public final String name;

  public final ConfigValue config;

  public final String tag;

  public ItemAddAction(SettingsHolder target, String name, ConfigValue config, String tag) {
    this.target = target;
    this.name = name;
    this.config = config;
    this.tag = tag;
  }

  @Override
  public final void onEvent(EventContext ctx) {
    SettingsHolder target = this.target;
    String name = this.name;
    ConfigValue config = this.config;
    String tag = this.tag;
    AdSettingsBuilder tcBuilder = (AdSettingsBuilder) ctx.getSettings().newBuilder();
    tcBuilder.setSettings(target);
    ctx.attachSettings(tcBuilder);
    ItemBuilder tiBuilder = (ItemBuilder) ctx.getItems().newBuilder();
    tiBuilder.setName(name);
    tiBuilder.setConfig(config);
    ctx.addItem(tiBuilder);
    ctx.setTag(tag);
  }
}
