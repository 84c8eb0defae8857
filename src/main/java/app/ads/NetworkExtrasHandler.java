package app.ads;

/**
 * The handler of the "/inspectorNetworkExtras" GMSG that the ad's web view is initialised with;
 * registered only when the ad inspector's network extras are enabled.
 */
public interface NetworkExtrasHandler extends GmsgHandler {
}
