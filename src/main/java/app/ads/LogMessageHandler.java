/*
 * Handler that writes the map's "string" entry to the ad debug log behind a fixed prefix.
 */
package app.ads;

import java.util.Map;

public final class LogMessageHandler implements GmsgHandler {
    @Override
    public final void handle(Object source, Map map) {
        String message = (String) map.get("string");
        StringBuilder stringBuilder = new StringBuilder(
                String.valueOf(message).length() + 28);
        stringBuilder.append("Received log message: ");
        stringBuilder.append(message);
        AdLog.debug(stringBuilder.toString());
    }
}
