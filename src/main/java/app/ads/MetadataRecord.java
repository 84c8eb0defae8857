/*
 * Holds five metadata fields that convert to and from an integer-keyed map. Keys 0 to 4 hold
 * label, timestamp, source, owner and payloadText.
 */
package app.ads;

import java.util.HashMap;

public final class MetadataRecord extends IndexedValues {
    public String payloadText;
    public long timestamp;
    public String source;
    public String owner;
    public String label;

    public MetadataRecord() {
        // "E" marks a missing string and -1 a missing timestamp.
        label = "E";
        timestamp = -1L;
        source = "E";
        owner = "E";
        payloadText = "E";
    }

    public MetadataRecord(String serialized) {
        label = "E";
        timestamp = -1L;
        source = "E";
        owner = "E";
        payloadText = "E";
        // If parse returns null, every field keeps its default.
        HashMap map = IndexedValues.parse(serialized);
        if (map != null) {
            String value;
            // Each key uses the same index that toMap writes. A missing entry gives the default,
            // and a value of the wrong type fails the cast.
            if (map.get(0) == null) {
                value = "E";
            } else {
                value = (String) map.get(0);
            }

            label = value;
            long time;
            if (map.get(1) == null) {
                time = -1L;
            } else {
                time = (Long) map.get(1);
            }

            timestamp = time;
            if (map.get(2) == null) {
                value = "E";
            } else {
                value = (String) map.get(2);
            }

            source = value;
            if (map.get(3) == null) {
                value = "E";
            } else {
                value = (String) map.get(3);
            }

            owner = value;
            if (map.get(4) == null) {
                value = "E";
            } else {
                value = (String) map.get(4);
            }

            payloadText = value;
        }
    }

    @Override
    public HashMap toMap() {
        // Key order does not matter in a HashMap; only the indexes must match the parsing
        // constructor.
        HashMap map = new HashMap();
        map.put(0, label);
        map.put(4, payloadText);
        map.put(3, owner);
        map.put(2, source);
        map.put(1, timestamp);
        return map;
    }
}
