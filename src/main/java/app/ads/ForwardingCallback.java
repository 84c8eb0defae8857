/*
 * Captures a service plus a name and a value string, and on accept delivers all three to the
 * received object as an AdEventListener event.
 */
package app.ads;

public final class ForwardingCallback implements ValueCallback2 {
    public final VersionedService service;
    public final String value;
    public final String name;

    public ForwardingCallback(VersionedService versionedService, String name, String value) {
        this.service = versionedService;
        this.name = name;
        this.value = value;
    }

    @Override
    public final void accept(Object obj) {
        VersionedService versionedService = this.service;
        String eventName = this.name;
        String eventValue = this.value;
        // Any other argument type throws ClassCastException.
        AdEventListener adEventListener = (AdEventListener) obj;
        adEventListener.onEvent(versionedService, eventName, eventValue);
    }
}
