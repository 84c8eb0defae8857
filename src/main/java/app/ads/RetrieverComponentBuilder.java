/*
 * Builder that collects the parts of a DependencyModule through chained setters and then builds
 * the module. Six parts are required, and build checks each one for null. The app context and
 * flags may stay unset and are passed to the module as they are. Every setter returns this, typed
 * as the interface that declares the method.
 */
package app.ads;

import app.common.Preconditions;

public final class RetrieverComponentBuilder implements RetrieverComponent {
    public AppSettings rewardedBuilder;
    public NamedValue adUnitBuilder;
    public ClickHandler adRequestBuilder;
    public StreamHolder signalsBuilder;
    public Flags contextBuilder;
    public NetworkSettings networkBuilder;
    public SessionContext storageBuilder;
    public AppComponent7 appContext;
    public final AppComponent7 appComponent;

    /**
     * The helper argument is not kept.
     */
    public RetrieverComponentBuilder(AppComponent7 appComponent, EmptyHelper helper) {
        this.appComponent = appComponent;
    }

    @Override
    public final ExtensionBase setClearcutApi(AppComponent7 appContext) {
        this.appContext = appContext;
        return this;
    }

    @Override
    public final ExtensionInstance build() {
        // The required parts are checked in this order before anything is constructed.
        Preconditions.checkNotNull(rewardedBuilder, AppSettings.class);
        Preconditions.checkNotNull(storageBuilder, SessionContext.class);
        Preconditions.checkNotNull(networkBuilder, NetworkSettings.class);
        Preconditions.checkNotNull(signalsBuilder, StreamHolder.class);
        Preconditions.checkNotNull(adRequestBuilder, ClickHandler.class);
        Preconditions.checkNotNull(adUnitBuilder, NamedValue.class);
        // Each build creates new SignalSupply, EventBroadcaster, FeatureFlags, OfflineSetDao and
        // LogEventDao instances, so modules built separately share none of them.
        return new DependencyModule(appComponent, adRequestBuilder, adUnitBuilder, new SignalSupply(),
                new EventBroadcaster(), new FeatureFlags(), new OfflineSetDao(), rewardedBuilder, storageBuilder,
                new LogEventDao(), networkBuilder, signalsBuilder, null, appContext, contextBuilder, null);
    }

    @Override
    public final RetrieverComponent setSignals(StreamHolder signals) {
        signalsBuilder = signals;
        return this;
    }

    @Override
    public final RetrieverComponent client(NetworkSettings network) {
        this.networkBuilder = network;
        return this;
    }

    @Override
    public final RetrieverComponent setAdRequest(ClickHandler event) {
        this.adRequestBuilder = event;
        return this;
    }

    @Override
    public final RetrieverComponent setAdUnit(NamedValue adUnit) {
        this.adUnitBuilder = adUnit;
        return this;
    }

    @Override
    public final ExtensionBase setFlags(Flags context) {
        contextBuilder = context;
        return this;
    }

    @Override
    public final RetrieverComponent storageBuilder(SessionContext storage) {
        this.storageBuilder = storage;
        return this;
    }

    @Override
    public final RetrieverComponent rewardedBuilder(AppSettings settings) {
        this.rewardedBuilder = settings;
        return this;
    }
}
