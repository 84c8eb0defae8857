/*
 * Holds three Long values stored under the integer keys 0, 1 and 2. The constructor reads them
 * from the map that IndexedValues.parse returns for a string, and toMap writes them back under the
 * same keys.
 */
package app.ads;

import java.util.HashMap;

public final class LongTriplet
extends IndexedValues {
    public Long firstValue;
    public Long secondValue;
    public Long thirdValue;

    public LongTriplet(String serialized) {
        HashMap hashMap = IndexedValues.parse(serialized);
        // If parse returns null, all three fields stay null, and a missing key leaves its own
        // field null. The lookups use Integer keys, and a non-Long value throws
        // ClassCastException.
        if (hashMap != null) {
            Long first = (Long)hashMap.get(0);
            this.firstValue = first;
            int secondKey = 1;
            Long second = (Long)hashMap.get(secondKey);
            this.secondValue = second;
            int thirdKey = 2;
            Long third = (Long)hashMap.get(thirdKey);
            this.thirdValue = third;
        }
    }

    @Override
    public final HashMap toMap() {
        HashMap hashMap = new HashMap();
        Long first = this.firstValue;
        hashMap.put(0, first);
        Long second = this.secondValue;
        hashMap.put(1, second);
        Long third = this.thirdValue;
        hashMap.put(2, third);
        return hashMap;
    }
}
