/*
 * Assembles a new ClientBuilder on each get by pulling a context, a package name, version info, ad
 * settings and an extras string from five suppliers. The version info fills a RequestSettings, and
 * all the values go into one ItemAddAction registered on the builder. Three suppliers are cast to
 * concrete holder types, so another Provider2 implementation there fails with ClassCastException.
 */
package app.ads;

import android.content.Context;

public final class AdLoaderProvider2 implements Provider3 {
    public final Provider2 contextSupplier;
    public final Provider2 stringSupplier;
    public final Provider2 settingsSupplier;
    public final Provider2 handlerSupplier;
    public final Provider2 keySupplier;

    public AdLoaderProvider2(Provider2 contextSupplier, Provider2 stringSupplier, Provider2 settingsSupplier,
            Provider2 handlerSupplier, Provider2 keySupplier) {
        this.contextSupplier = contextSupplier;
        this.stringSupplier = stringSupplier;
        this.settingsSupplier = settingsSupplier;
        this.handlerSupplier = handlerSupplier;
        this.keySupplier = keySupplier;
    }

    @Override
    public final Object get() {
        Context context = ((ContextHolder) this.contextSupplier).get();
        String packageName = ((PackageNameProvider) this.stringSupplier).get();
        VersionInfo buildInfo = ((SessionSupplier) this.settingsSupplier).getTyped();
        AdSettings adSettings = (AdSettings) this.handlerSupplier.get();
        String extras = (String) this.keySupplier.get();
        ClientBuilder builder = new ClientBuilder(new ClearcutLoggerHolder(context));
        SettingsBuilder2 settingsBuilder = RequestSettings.newBuilder();
        settingsBuilder.setDuration(buildInfo.major);
        settingsBuilder.setRetryCount(buildInfo.clientVersion);
        // Release builds get priority 0 and all others get 2.
        settingsBuilder.setPriority(!buildInfo.isRelease ? 2 : 0);
        builder.register(new ItemAddAction(adSettings, packageName, (RequestSettings) settingsBuilder.build(), extras));
        return builder;
    }
}
