/*
 * Captures a service, an event name and a payload. When invoked with a ValueCallback4, it passes
 * the service's name and version as a VersionedServiceInfo, together with the event and payload.
 */
package app.ads;

public final class EventDispatcher2 implements RemoteInvocation {
    public final VersionedService adObject;
    public final String eventName;
    public final String payload;

    public EventDispatcher2(VersionedService versionedService, String str, String str2) {
        this.adObject = versionedService;
        this.eventName = str;
        this.payload = str2;
    }

    @Override
    public final void invoke(Object obj) {
        // The argument must be a ValueCallback4, or the cast throws ClassCastException.
        ValueCallback4 valueCallback = (ValueCallback4) obj;
        VersionedService versionedService = this.adObject;
        valueCallback.evaluateJavascript(new VersionedServiceInfo(versionedService.getName(), versionedService.getVersion()), this.eventName, this.payload);
    }
}
