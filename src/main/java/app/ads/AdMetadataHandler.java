package app.ads;

import android.os.Bundle;

import java.util.Map;

/**
 * Handles the creative's "/adMetadata" message: each parameter but "type" goes into a bundle that
 * the ad-metadata listener receives with the message's type.
 */
public final class AdMetadataHandler implements GmsgHandler {
    public final DataListener listener;

    public AdMetadataHandler(DataListener listener) {
        this.listener = listener;
    }

    @Override
    public final void handle(Object source, Map params) {
        if (listener == null) {
            return;
        }
        Bundle metadata = new Bundle();
        for (Object key : params.keySet()) {
            if (!"type".equals(key)) {
                metadata.putString((String) key, (String) params.get(key));
            }
        }
        listener.onData((String) params.get("type"), metadata);
    }
}
