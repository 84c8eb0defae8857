package app.ads;

/**
 * The builder of a retriever component (AppComponent7.newRetrieverComponent): settings, storage
 * context, network settings, signals, the ad request's click handler and the ad unit are required
 * before build; the clearcut component is optional.
 */
public interface RetrieverComponent extends ExtensionBase {
    ExtensionBase setClearcutApi(AppComponent7 appContext);

    RetrieverComponent setSignals(StreamHolder signals);

    RetrieverComponent client(NetworkSettings network);

    RetrieverComponent setAdRequest(ClickHandler event);

    RetrieverComponent setAdUnit(NamedValue adUnit);

    RetrieverComponent storageBuilder(SessionContext storage);

    RetrieverComponent rewardedBuilder(AppSettings settings);

    @Override
    ExtensionInstance build();
}
