package app.ads;

import java.util.List;

import ads.client.AdapterResponseParcel;

/** The adapters' responses of one load, which its response info (AdRequestMetadata) reports. */
public interface ResponseInfoSource {
    List getAdapterResponses();

    AdapterResponseParcel getLoadedAdapterResponse();
}
