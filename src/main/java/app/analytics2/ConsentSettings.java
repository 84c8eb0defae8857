/*
 * Holds a three-state consent value per ConsentType in an EnumMap: TRUE means granted, FALSE
 * denied, null unset. Values come either from a Bundle of "granted"/"denied" strings through
 * fromBundle, or from the compact string that serialize writes and deserialize reads. merge fills
 * unset entries from another instance, intersect combines two instances so that a denial wins, and
 * the isMoreRestrictive checks compare denials between instances. equals and hashCode both compare
 * through encode, so unset, granted and denied are the distinct codes 0, 1 and 2.
 */
package app.analytics2;

import android.os.Bundle;

import java.util.EnumMap;

public final class ConsentSettings {
    /**
     * Both types are mapped to null, so every consent is unset; fromBundle returns this shared
     * instance for a null bundle.
     */
    public static final ConsentSettings DEFAULT = new ConsentSettings((Boolean) null, (Boolean) null);

    public final EnumMap<ConsentType, Boolean> consents = new EnumMap<>(ConsentType.class);

    /**
     * Entries are copied into this instance's own map, so later changes to the argument map do not
     * reach it.
     */
    public ConsentSettings(EnumMap<ConsentType, Boolean> settings) {
        this.consents.putAll(settings);
    }

    public ConsentSettings(Boolean bAdStorage, Boolean bAnalyticsStorage) {
        this.consents.put(ConsentType.AD_STORAGE, bAdStorage);
        this.consents.put(ConsentType.ANALYTICS_STORAGE, bAnalyticsStorage);
    }

    public static ConsentSettings fromBundle(Bundle bundle) {
        if (bundle == null) {
            return DEFAULT;
        }
        // Every type gets an entry; a missing key or any string other than "granted"/"denied"
        // becomes null through parseValue.
        EnumMap enumMap = new EnumMap(ConsentType.class);
        for (ConsentType consentType : ConsentType.values()) {
            enumMap.put(consentType, parseValue(bundle.getString(consentType.typeName)));
        }
        return new ConsentSettings(enumMap);
    }

    /**
     * Returns the first present value that is non-null but not "granted" or "denied" (for example
     * "yes"); returns null when every present value is valid. The bundle must be non-null.
     */
    public static String findInvalidValue(Bundle bundle) {
        for (ConsentType consentType : ConsentType.values()) {
            if (bundle.containsKey(consentType.typeName)) {
                String string = bundle.getString(consentType.typeName);
                if (!(string == null || parseValue(string) != null)) {
                    return string;
                }
            }
        }
        return null;
    }

    // Reads the form written by serialize(): one char per type after the "G1" prefix.
    public static ConsentSettings deserialize(String str) {
        EnumMap enumMap = new EnumMap(ConsentType.class);
        if (str != null) {
            int i = 0;
            // Only the first two entries of ALL_TYPES are read, and char index i + 2 skips the two
            // prefix chars without checking them. Example: "G10-" gives FALSE for the first type
            // and null for the second. A null string gives an empty map, a string shorter than
            // four chars leaves later types out of the map, and any char other than '-', '0' or
            // '1' maps to null.
            while (i < 2) {
                ConsentType consentType = ConsentType.ALL_TYPES[i];
                int i2 = i + 2;
                if (i2 < str.length()) {
                    char charAt = str.charAt(i2);
                    Boolean bool = null;
                    if (charAt != '-') {
                        if (charAt != '0') {
                            if (charAt == '1') {
                                bool = Boolean.TRUE;
                            }
                        } else {
                            bool = Boolean.FALSE;
                        }
                    }
                    enumMap.put(consentType, bool);
                }
                i++;
            }
        }
        return new ConsentSettings(enumMap);
    }

    public static Boolean parseValue(String str) {
        if (str == null) {
            return null;
        }
        if (str.equals("granted")) {
            return Boolean.TRUE;
        }
        if (str.equals("denied")) {
            return Boolean.FALSE;
        }
        return null;
    }

    public static boolean isAtMost(int i, int i2) {
        return i <= i2;
    }

    /**
     * Values in this instance win; only its null entries are filled from the argument. Example:
     * this {AD=null, ANALYTICS=FALSE} merged with {AD=TRUE, ANALYTICS=TRUE} gives {AD=TRUE,
     * ANALYTICS=FALSE}.
     */
    public final ConsentSettings merge(ConsentSettings consentSettings) {
        EnumMap enumMap = new EnumMap(ConsentType.class);
        for (ConsentType consentType : ConsentType.values()) {
            Boolean bool = (Boolean) this.consents.get(consentType);
            if (bool == null) {
                bool = (Boolean) consentSettings.consents.get(consentType);
            }
            enumMap.put(consentType, bool);
        }
        return new ConsentSettings(enumMap);
    }

    public final Boolean getAnalyticsStorage() {
        return (Boolean) this.consents.get(ConsentType.ANALYTICS_STORAGE);
    }

    public final Boolean getAdStorage() {
        return (Boolean) this.consents.get(ConsentType.AD_STORAGE);
    }

    // Unset counts as granted.
    public final boolean isGranted(ConsentType consentType) {
        Boolean bool = (Boolean) this.consents.get(consentType);
        return bool == null || bool.booleanValue();
    }

    // True if any of the given types is denied here but not denied in the other settings.
    public final boolean isMoreRestrictiveIn(ConsentSettings consentSettings, ConsentType... consentTypes) {
        for (ConsentType consentType : consentTypes) {
            Boolean bool = (Boolean) this.consents.get(consentType);
            Boolean bool2 = (Boolean) consentSettings.consents.get(consentType);
            // Values are compared by reference with Boolean.FALSE, which matches the constants and
            // valueOf results this class creates; an unset entry in the other settings counts as
            // not denied.
            if (bool == Boolean.FALSE && bool2 != Boolean.FALSE) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only keys present in this map are checked; a type with no key here can never make the result
     * true.
     */
    public final boolean isMoreRestrictiveThan(ConsentSettings consentSettings) {
        return isMoreRestrictiveIn(consentSettings, (ConsentType[]) this.consents.keySet().toArray(new ConsentType[0]));
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("settings: ");
        boolean z = false;
        for (ConsentType consentType : ConsentType.values()) {
            if (z) {
                sb.append(", ");
            }
            sb.append(consentType.name());
            sb.append("=");
            Boolean bool = (Boolean) this.consents.get(consentType);
            // Every type is listed, and an unset value prints as "uninitialized".
            sb.append(bool == null ? "uninitialized" : true == bool.booleanValue() ? "granted" : "denied");
            z = true;
        }
        return sb.toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof ConsentSettings)) {
            return false;
        }
        for (ConsentType consentType : ConsentType.values()) {
            // A missing key and a null value both encode to 0, so they compare equal.
            if (encode(this.consents.get(consentType)) != encode(((ConsentSettings) obj).consents.get(consentType))) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses the same per-type codes as equals, so settings that are equal always get the same
        // hash.
        int i = 17;
        for (ConsentType consentType : ConsentType.values()) {
            i = (i * 31) + encode(this.consents.get(consentType));
        }
        return i;
    }

    public static final int encode(Boolean bool) {
        if (bool == null) {
            return 0;
        }
        return bool.booleanValue() ? 1 : 2;
    }

    // "G1" followed by one char per type: '1' granted, '0' denied, '-' unset.
    public final String serialize() {
        // Example: with the first type granted and the second unset the result is "G11-";
        // deserialize reads this form back.
        StringBuilder sb = new StringBuilder("G1");
        for (int i = 0; i < 2; i++) {
            ConsentType t = ConsentType.ALL_TYPES[i];
            Boolean bool = (Boolean) this.consents.get(t);
            char c = '-';
            if (bool != null) {
                c = bool.booleanValue() ? '1' : '0';
            }
            sb.append(c);
        }
        return sb.toString();
    }

    /**
     * Where both values are set they are ANDed, so a denial wins; where only one is set, that
     * value is kept. Examples: TRUE with FALSE gives FALSE, null with TRUE gives TRUE, null with
     * null stays null.
     */
    public final ConsentSettings intersect(ConsentSettings consentSettings) {
        EnumMap enumMap = new EnumMap(ConsentType.class);
        for (ConsentType consentType : ConsentType.values()) {
            Boolean bool = (Boolean) this.consents.get(consentType);
            Boolean bool2 = (Boolean) consentSettings.consents.get(consentType);
            if (bool == null) {
                bool = bool2;
            } else if (bool2 != null) {
                bool = Boolean.valueOf(bool.booleanValue() && bool2.booleanValue());
            }
            enumMap.put(consentType, bool);
        }
        return new ConsentSettings(enumMap);
    }
}
